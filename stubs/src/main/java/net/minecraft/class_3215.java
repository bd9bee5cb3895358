// Stand-in for Minecraft's ServerChunkManager (class_3215): only what the mod calls.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

public class class_3215 {
    static final int PLAYER_RADIUS = 6;
    public final class_3898 field_17254 = new class_3898();
    private final class_3218 world;
    private final class_7138 noiseConfig = new class_7138();
    final Forced forcedState;
    final LongSet forced;

    class_3215(class_3218 world, class_26 states) {
        this.world = world;
        forcedState = states.method_17924(Forced.TYPE, "chunks");
        forced = forcedState.chunks;
    }
    public class_7138 method_41248() { return noiseConfig; }

    /** Loaded: forced, or within 6 chunks (square) of a player. */
    public boolean method_12123(int x, int z) {
        // Loading here is only forced chunks plus a fixed square around players; Minecraft uses
        // chunk tickets and the view distance.
        if (forced.contains(class_1923.method_8331(x, z))) return true;
        for (class_3222 player : world.method_18456()) {
            class_1923 chunk = new class_1923(player.method_24515());
            if (Math.abs(chunk.field_9181 - x) <= PLAYER_RADIUS && Math.abs(chunk.field_9180 - z) <= PLAYER_RADIUS) return true;
        }
        return false;
    }

    LongSet loaded() {
        LongSet loaded = new LongOpenHashSet(forced);
        for (class_3222 player : world.method_18456()) {
            class_1923 chunk = new class_1923(player.method_24515());
            for (int dx = -PLAYER_RADIUS; dx <= PLAYER_RADIUS; dx++) {
                for (int dz = -PLAYER_RADIUS; dz <= PLAYER_RADIUS; dz++) {
                    loaded.add(class_1923.method_8331(chunk.field_9181 + dx, chunk.field_9180 + dz));
                }
            }
        }
        return loaded;
    }

    /** The host keeps forced chunks in a persistent state of their own, so they stay loaded across restarts. */
    static final class Forced extends class_18 {
        static final class_18.class_8645<Forced> TYPE = new class_18.class_8645<>(Forced::new, (nbt, r) -> {
            Forced state = new Forced();
            for (long chunk : nbt.method_10565("Forced")) state.chunks.add(chunk);
            return state;
        }, null);
        final LongSet chunks = new LongOpenHashSet();

        @Override
        public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
            nbt.method_10564("Forced", chunks.toLongArray());
            return nbt;
        }
    }
}
