/*
 * Builds target-selection goals for a mob: one aimed at players, one at any living entity outside
 * the EVIL_MOBS tag, and one at entities tagged SOUL_PREY.
 */
package com.brinebex.entity.ai;

import com.brinebex.registry.ModTags;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1400;
import net.minecraft.class_1657;

public final class EvilTargeting {
    private static final int SEARCH_CHANCE = 10;

    public static class_1352 players(class_1308 mob) {
        return new class_1400<>(mob, class_1657.class, true);
    }

    public static class_1352 anythingButEvil(class_1308 mob) {
        return new class_1400<>(mob, class_1309.class, SEARCH_CHANCE, true, false, (entity, world) -> isPrey(entity));
    }

    public static class_1352 preferredSouls(class_1308 mob) {
        return new class_1400<>(mob, class_1309.class, SEARCH_CHANCE, true, false,
                (entity, world) -> entity.method_5864().method_20210(ModTags.SOUL_PREY));
    }

    /**
     * True for every entity whose type lacks the EVIL_MOBS tag, so anythingButEvil never picks
     * tagged evil mobs.
     */
    public static boolean isPrey(class_1309 entity) {
        return !entity.method_5864().method_20210(ModTags.EVIL_MOBS);
    }

    private EvilTargeting() {
    }
}
