// Stand-in for Fabric API's ClientPlayNetworking: payloads cross a byte buffer to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /**
     * Hands the payload straight to the server without a connection check. Fabric API's send
     * throws when the client is not in game.
     */
    public static void send(class_8710 payload) {
        ServerPlayNetworking.receive(class_310.method_1551().host, payload);
    }

    /** Stand-in: a payload the server sent to a player, handed to the receiver when that player is this client's. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void deliver(class_3222 to, T payload) {
        class_310 client = class_310.method_1551();
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (client == null || client.host != to || handler == null) return;
        handler.receive(payload, new Context() {
            public class_310 client() { return client; }
            public class_746 player() { return client.field_1724; }
            public PacketSender responseSender() { return ClientPlayNetworking::send; }
        });
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context {
        class_310 client();
        class_746 player();
        PacketSender responseSender();
    }
}
