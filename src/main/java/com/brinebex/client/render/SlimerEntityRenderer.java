/*
 * Draws the slimer through the shared GeckoLib renderer with its slimer model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class SlimerEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public SlimerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "slimer", false);
    }
}
