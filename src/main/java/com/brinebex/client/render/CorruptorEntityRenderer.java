/*
 * Draws the corruptor through the shared GeckoLib renderer with its corruptor model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class CorruptorEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public CorruptorEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "corruptor", false);
    }
}
