package com.brinebex.handler;

import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModTags;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_6880;

/**
 * Mobs that are not evil do not stay in the corruption or the crimson. In the overworld, each one
 * found inside such a biome drops its target and walks toward nearby ground outside it.
 */
public final class MobFleeHandler {
    private MobFleeHandler() {
    }

    /** How often each loaded mob is re-examined. */
    public static final int PULSE_INTERVAL = 20;

    /** Radius of the first ring searched for clean ground; the second ring is twice this. */
    public static final int ESCAPE_DISTANCE = 24;

    /** Navigation speed while fleeing. */
    public static final double FLEE_SPEED = 1.25D;

    /** Registers the tick hook. Called once during mod init. */
    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(MobFleeHandler::tick);
    }

    private static void tick(class_3218 world) {
        // Only the overworld.
        if (world.method_27983() != class_1937.field_25179) {
            return;
        }
        // Phase 20 / 2 = 10 keeps this scan off the conversion handler's ticks, which fall on 5,
        // 25, 45 and so on.
        if (world.method_8510() % PULSE_INTERVAL != PULSE_INTERVAL / 2) {
            return;
        }
        for (class_1297 entity : world.method_27909()) {
            if (!(entity instanceof class_1308 mob) || !mob.method_5805()) {
                continue;
            }
            if (mob.method_5864().method_20210(ModTags.EVIL_MOBS)) {
                continue; // evil mobs belong here
            }
            class_2338 pos = mob.method_24515();
            if (!isEvilBiome(world, pos)) {
                continue;
            }
            // Drop any target while fleeing.
            mob.method_5980(null);
            class_2338 escape = findEscape(world, pos);
            if (escape != null) {
                // The goal keeps the mob's own height and is centred in its block.
                mob.method_5942().method_6337(escape.method_10263() + 0.5D, escape.method_10264(),
                        escape.method_10260() + 0.5D, FLEE_SPEED);
            }
        }
    }

    private static boolean isEvilBiome(class_3218 world, class_2338 pos) {
        class_6880<class_1959> biome = world.method_23753(pos);
        return biome.method_40225(ModBiomes.CORRUPTION) || biome.method_40225(ModBiomes.CRIMSON);
    }

    /**
     * Finds ground worth running to: samples eight points on each of two rings around the mob and
     * returns the first one in a loaded chunk that is not evil. Null when there is none, in which
     * case the mob is not sent anywhere. Only loaded chunks are sampled.
     */
    private static class_2338 findEscape(class_3218 world, class_2338 from) {
        // Runs exactly twice, at 24 and 48 blocks; the inner ring is tried in full first.
        for (int distance = ESCAPE_DISTANCE; distance <= ESCAPE_DISTANCE * 2; distance += ESCAPE_DISTANCE) {
            for (int i = 0; i < 8; i++) {
                // Eight points 45 degrees apart, starting along +x; at 24 blocks the first
                // diagonal rounds to (17, 0, 17), at 48 blocks to (34, 0, 34).
                double angle = 2 * Math.PI * i / 8;
                class_2338 candidate = from.method_10069(
                        (int) Math.round(Math.cos(angle) * distance), 0,
                        (int) Math.round(Math.sin(angle) * distance));
                // Shifting by 4 turns block coordinates into chunk coordinates, so unloaded points
                // are skipped before any biome lookup.
                if (!world.method_14178().method_12123(candidate.method_10263() >> 4, candidate.method_10260() >> 4)) {
                    continue;
                }
                if (!isEvilBiome(world, candidate)) {
                    return candidate;
                }
            }
        }
        return null;
    }
}
