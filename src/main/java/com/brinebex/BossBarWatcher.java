package com.brinebex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps boss bars honest: a bar whose boss stopped ticking (unloaded without dying) loses its
 * players after a few ticks instead of lingering on screen.
 */
public final class BossBarWatcher {
    /** Ticks a bar may go without keepAlive before its players are cleared. */
    public static final int GRACE_TICKS = 5;

    private static final Map<class_3213, Long> STAMPS = new HashMap<>();

    private BossBarWatcher() {}

    /** Makes the bar's players exactly this list. */
    public static void setAudience(class_3213 bar, List<class_3222> players) {
        for (class_3222 p : List.copyOf(bar.method_14092())) {
            if (!players.contains(p)) bar.method_14089(p);
        }
        for (class_3222 p : players) {
            if (!bar.method_14092().contains(p)) bar.method_14088(p);
        }
    }

    public static void keepAlive(class_3213 bar, long serverTick) {
        STAMPS.put(bar, serverTick);
    }

    public static void drop(class_3213 bar) {
        bar.method_14094();
        STAMPS.remove(bar);
    }

    static void tick(MinecraftServer server) {
        long now = server.method_3780();
        STAMPS.entrySet().removeIf(e -> {
            boolean stale = now - e.getValue() > GRACE_TICKS;
            if (stale) e.getKey().method_14094();
            return stale;
        });
    }
}
