package com.brinebex.client.config;

import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigPayloads;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;

import org.jetbrains.annotations.Nullable;

/** The client's view of the server config: the latest Sync, and the requests and edits it sends back. */
public final class ClientConfigState {
    /** Opens the editor; K by default. */
    public static final class_304 OPEN_EDITOR = new class_304("key.brinebex.config", 75, "key.categories.brinebex");

    @Nullable
    private static ConfigPayloads.Sync latest;

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(ConfigPayloads.Sync.ID, (payload, context) -> {
            latest = payload;
            // An open editor shows the fresh values, whether they are an accepted edit or a refusal.
            if (context.client().field_1755 instanceof ConfigScreen screen) {
                screen.refresh();
            }
        });
        KeyBindingHelper.registerKeyBinding(OPEN_EDITOR);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (OPEN_EDITOR.method_1436()) {
                request();
                client.method_1507(new ConfigScreen());
            }
        });
    }

    /** The last Sync received, or null before the first. */
    @Nullable
    public static ConfigPayloads.Sync latest() {
        return latest;
    }

    public static void request() {
        ClientPlayNetworking.send(new ConfigPayloads.Request());
    }

    public static void update(BrineBexConfig config) {
        ClientPlayNetworking.send(new ConfigPayloads.Update(config));
    }

    private ClientConfigState() {
    }
}
