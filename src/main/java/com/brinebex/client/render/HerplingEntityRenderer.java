/*
 * Draws the herpling through the shared GeckoLib renderer with its herpling model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class HerplingEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public HerplingEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "herpling", false);
    }
}
