// Stand-in for Minecraft's ServerChunkManager (class_3215): only what the mod calls.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

public class class_3215 {
    static final int PLAYER_RADIUS = 6;
    public final class_3898 field_17254 = new class_3898();
    final LongSet forced = new LongOpenHashSet();
    private final class_3218 world;
    private final class_7138 noiseConfig = new class_7138();

    class_3215(class_3218 world) { this.world = world; }
    public class_7138 method_41248() { return noiseConfig; }

    /** Loaded: forced, or within 6 chunks (square) of a player. */
    public boolean method_12123(int x, int z) { return loaded().contains(class_1923.method_8331(x, z)); }

    LongSet loaded() {
        LongSet loaded = new LongOpenHashSet(forced);
        for (class_3222 player : world.method_18456()) {
            class_2338 pos = player.method_24515();
            for (int dx = -PLAYER_RADIUS; dx <= PLAYER_RADIUS; dx++) {
                for (int dz = -PLAYER_RADIUS; dz <= PLAYER_RADIUS; dz++) {
                    loaded.add(class_1923.method_8331((pos.method_10263() >> 4) + dx, (pos.method_10260() >> 4) + dz));
                }
            }
        }
        return loaded;
    }
}
