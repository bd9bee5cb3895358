package com.brinebex.config;

import com.brinebex.BrineBex;
import com.brinebex.world.EvilFeatures;
import com.brinebex.world.EvilWorldState;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Owns the active {@link BrineBexConfig}: loads it from disk on server start, validates edits received
 * from ops, and keeps every connected client's editor in sync.
 */
public final class ConfigManager {
    /**
     * Relative to the loader's config dir; both load and save resolve through localPath().
     */
    private static final String FILE_NAME = "brinebex.json";

    /**
     * Holds defaults until SERVER_STARTING swaps in the loaded instance; references taken before a
     * server start go stale then, while apply() edits in place.
     */
    private static BrineBexConfig active = new BrineBexConfig();

    public static BrineBexConfig active() {
        return active;
    }

    public static Path localPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public static void init() {
        // Payload types are registered before the receivers below refer to their IDs.
        PayloadTypeRegistry.playS2C().register(ConfigPayloads.Sync.ID, ConfigPayloads.Sync.CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigPayloads.Update.ID, ConfigPayloads.Update.CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigPayloads.Request.ID, ConfigPayloads.Request.CODEC);

        // Reload from disk on every server start so a hand edit to the file is honored.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            // A missing file is created with defaults; an unreadable one yields defaults and is
            // left as it is.
            active = BrineBexConfig.load(localPath());
            EvilFeatures.onConfigChanged(active);
            BrineBex.LOGGER.info(
                    "[World Evils] Frontier cap: {}, auto-throttle {} above {} ms/tick",
                    active.isUnlimited() ? "unlimited" : active.forcedChunkLimit,
                    active.autoThrottle ? "on" : "off",
                    active.lagThresholdMillis);
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> syncTo(handler.method_32311()));

        // Clients may ask for the current config at any time.
        ServerPlayNetworking.registerGlobalReceiver(ConfigPayloads.Request.ID, (payload, context) -> syncTo(context.player()));

        // The payload is already clamped by read(), and apply() clamps again, so a denied or
        // out-of-range edit never reaches active.
        ServerPlayNetworking.registerGlobalReceiver(ConfigPayloads.Update.ID, (payload, context) -> {
            class_3222 player = context.player();
            if (!canEdit(context.server(), player)) {
                player.method_7353(class_2561.method_43471("brinebex.config.no_permission"), true);
                syncTo(player); // snap a blocked client back to the real values
                return;
            }
            apply(context.server(), payload.config());
        });
    }

    public static void apply(MinecraftServer server, BrineBexConfig incoming) {
        // Clamps a copy so the caller's object is untouched, then copies into the same active
        // instance.
        active.copyFrom(incoming.copy().clamp());
        // A failed save is only logged, so the change still applies and broadcasts for this
        // session.
        active.save(localPath());
        EvilFeatures.onConfigChanged(active);
        // Every player gets the new values, each with their own canEdit flag.
        broadcast(server);
    }

    /** Config editing is op-gated, except single-player where the host is editing their own world. */
    public static boolean canEdit(MinecraftServer server, class_3222 player) {
        if (player.method_64475(2)) {
            return true;
        }
        // Both calls must be true for this path.
        return server.method_3724() && server.method_19466(player.method_7334());
    }

    public static void broadcast(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            syncTo(player);
        }
    }

    public static void syncTo(class_3222 player) {
        // Skip players without a server or whose client cannot receive the sync payload.
        MinecraftServer server = player.method_5682();
        if (server == null || !ServerPlayNetworking.canSend(player, ConfigPayloads.Sync.ID)) {
            return;
        }
        // Counts always come from the overworld state, whatever dimension the player is in.
        class_3218 overworld = server.method_30002();
        EvilWorldState state = EvilWorldState.get(overworld);
        ServerPlayNetworking.send(player, new ConfigPayloads.Sync(
                active.copy(),
                canEdit(server, player),
                state.getForcedChunks().length,
                state.getEvilChunks().size(),
                server.method_54832()));
    }

    private ConfigManager() {
    }
}
