package com.brinebex.client;

import com.brinebex.registry.ModBlocks;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_3532;

/** Tints the hallow foliage with a pastel hue that drifts across positions. */
public final class HallowFoliageColors {
    /** Hue change per block; a full cycle spans 50 blocks. */
    private static final float HUE_PER_BLOCK = 0.02F;

    public static void register() {
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> color(pos),
                ModBlocks.PEARLLEAVES, ModBlocks.HALLOWED_GRASS);
    }

    public static int color(class_2338 pos) {
        if (pos == null) {
            pos = class_2338.field_10980;
        }
        float hue = (pos.method_10263() + pos.method_10260() + pos.method_10264() * 0.5F) * HUE_PER_BLOCK;
        return class_3532.method_15369(hue - class_3532.method_15375(hue), 0.35F, 1.0F);
    }

    private HallowFoliageColors() {
    }
}
