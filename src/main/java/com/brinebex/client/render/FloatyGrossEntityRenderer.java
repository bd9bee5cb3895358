/*
 * Draws the floaty gross mob through the shared GeckoLib renderer with its model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class FloatyGrossEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public FloatyGrossEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "floaty_gross", false);
    }
}
