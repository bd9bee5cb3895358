package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModBiomes;

import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Locks an evil biome onto a whole chunk column once enough of its evil blocks exist.
 *
 * What happens when a chunk is locked (by {@link #onCorrupted}):
 * <ul>
 *   <li>it is <b>added to state</b> together with its evil type;</li>
 *   <li>the <b>biome is painted onto every cell</b> of that chunk, and the chunk is marked for
 *       saving and its biomes re-sent to clients.</li>
 * </ul>
 *
 * Growth-driven flips and purification only act in the overworld.
 */
public final class EvilBiomeManager {

    /**
     * How many evil-grown columns a chunk needs before it flips evil, and how many purified
     * columns an evil chunk needs before it is restored.
     */
    public static final int BIOME_FLIP_THRESHOLD = 256;

    /** Called each time an evil-grown block lands at {@code pos}. */
    public static void onCorrupted(class_3218 world, class_2338 pos, WorldEvil evil) {
        // Only the overworld counts. Other dimensions never build up column counts or flip a
        // chunk.
        if (world.method_27983() != class_1937.field_25179) {
            return;
        }

        EvilWorldState state = EvilWorldState.get(world);
        class_1923 cp = new class_1923(pos);
        long key = cp.method_8324();

        // Once a chunk is evil, further growth is ignored, so the chunk is painted only once.
        if (state.isEvilChunk(key)) {
            return;
        }

        // 256 is the 16 × 16 columns of a chunk. If counts are per distinct column, every column
        // must be grown before the flip.
        int count = state.incrementColumnCount(key, pos.method_10263(), pos.method_10260());
        if (count >= BIOME_FLIP_THRESHOLD) {
            state.markEvil(key, evil);
            paintChunkBiome(world, cp, evil);
        }
    }

    /**
     * Forces a whole chunk evil without waiting for growth to flip it. No-op if already evil.
     */
    public static void forceEvil(class_3218 world, class_1923 cp, WorldEvil evil) {
        EvilWorldState state = EvilWorldState.get(world);
        long key = cp.method_8324();
        if (state.isEvilChunk(key)) {
            return;
        }
        state.markEvil(key, evil);
        paintChunkBiome(world, cp, evil);
    }

    /**
     * Called each time a block leaves the evil set at {@code pos}.
     * On chunks that are not evil it lowers the column count; on evil chunks it increments the
     * purified-column count, and once that reaches the threshold the chunk is restored to its
     * original biome.
     */
    public static void onPurified(class_3218 world, class_2338 pos) {
        if (world.method_27983() != class_1937.field_25179) {
            return;
        }

        EvilWorldState state = EvilWorldState.get(world);
        class_1923 cp = new class_1923(pos);
        long key = cp.method_8324();

        if (!state.isEvilChunk(key)) {
            state.decrementColumnCount(key, pos.method_10263(), pos.method_10260());
            return;
        }

        int count = state.incrementPurifiedColumn(key, pos.method_10263(), pos.method_10260());
        if (count >= BIOME_FLIP_THRESHOLD) {
            // The restore runs before clearEvil so the remembered original biome is still in state
            // when it is read.
            restoreChunkBiome(world, cp, state);
            state.clearEvil(key);
        }
    }

    // --- biome paint ---------------------------------------------------------

    /**
     * Samples the chunk's current biome and stores its id, then overwrites every biome cell in the
     * chunk with the evil biome.
     */
    public static void paintChunkBiome(class_3218 world, class_1923 cp, WorldEvil evil) {
        class_2791 chunk = world.method_8497(cp.field_9181, cp.field_9180);

        // Save the original biome as a registry-key string so it can be restored later.
        EvilWorldState.get(world).rememberOriginalBiome(cp.method_8324(), sampleBiomeId(world, cp));

        // The original biome was sampled above, before the overwrite. Sampling afterwards would
        // read the evil biome back.
        class_6880<class_1959> evilBiome = world.method_30349()
                .method_30530(class_7924.field_41236)
                .method_46747(ModBiomes.key(evil));

        applyBiome(world, chunk, evilBiome);
    }

    /** Restores the chunk to its remembered biome (or minecraft:plains) when purified. */
    private static void restoreChunkBiome(class_3218 world, class_1923 cp, EvilWorldState state) {
        String origId = state.getOriginalBiome(cp.method_8324());
        class_6880<class_1959> restored = null;

        // A missing id, an id that will not parse, or an id not in the registry all fall back to
        // plains below.
        if (origId != null) {
            class_2960 id = class_2960.method_12829(origId);
            if (id != null) {
                restored = world.method_30349()
                        .method_30530(class_7924.field_41236)
                        .method_46746(class_5321.method_29179(class_7924.field_41236, id))
                        .orElse(null);
            }
        }
        if (restored == null) {
            restored = world.method_30349()
                    .method_30530(class_7924.field_41236)
                    .method_46747(class_1972.field_9451);
        }

        applyBiome(world, world.method_8497(cp.field_9181, cp.field_9180), restored);
    }

    /** Writes {@code biome} into every cell of {@code chunk}, marks it for saving, and re-sends its biomes. */
    private static void applyBiome(class_3218 world, class_2791 chunk, class_6880<class_1959> biome) {
        // The sampler ignores its coordinates and returns the same biome for every cell, so the
        // whole chunk becomes one biome.
        chunk.method_38257(
                (x, y, z, noise) -> biome,
                world.method_14178().method_41248().method_42371()
        );
        // Marks the chunk so the new biomes are saved.
        chunk.method_65063();

        // Re-send the chunk's biomes so clients see the change.
        world.method_14178().field_17254
                .method_49421(List.of(chunk));
    }

    /** Reads the biome id at the centre of the chunk at sea level, for storage. */
    private static String sampleBiomeId(class_3218 world, class_1923 cp) {
        // Only one point is sampled, so a chunk with mixed biomes is restored as a single biome.
        class_2338 sample = new class_2338(cp.method_33940(), world.method_8615(), cp.method_33942());
        class_6880<class_1959> biome = world.method_23753(sample);
        // Never remember one of our evil biomes as the "original" — restoring then falls back to plains.
        if (biome.method_40225(ModBiomes.CORRUPTION) || biome.method_40225(ModBiomes.CRIMSON)) {
            return null;
        }
        // A biome entry without a registry key gives null, which later restores as plains.
        return biome.method_40230().map(k -> k.method_29177().toString()).orElse(null);
    }

    private EvilBiomeManager() {
    }
}
