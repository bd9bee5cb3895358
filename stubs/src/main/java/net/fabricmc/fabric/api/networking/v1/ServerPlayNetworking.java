// Stand-in for Fabric API's ServerPlayNetworking: payloads cross a byte buffer to the in-process client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /**
     * Ignores the player and only checks the type's registration; Fabric checks the channels that
     * player's client can receive.
     */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return PayloadTypeRegistry.playS2C().has(type);
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 read = PayloadTypeRegistry.playS2C().transfer(payload);
        player.field_13987.payloads.add(read);
        ClientPlayNetworking.deliver(player, read);
    }

    /** Stand-in: a payload the player's client sent, handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        T read = PayloadTypeRegistry.playC2S().transfer(payload);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(read.method_56479());
        if (handler != null) {
            handler.receive(read, new Context() {
                public MinecraftServer server() { return player.method_5682(); }
                public class_3222 player() { return player; }
                public PacketSender responseSender() { return p -> send(player, p); }
            });
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context {
        MinecraftServer server();
        class_3222 player();
        PacketSender responseSender();
    }
}
