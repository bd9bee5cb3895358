/*
 * Draws the gastropod through the shared GeckoLib renderer with its model, using the hallow tint.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class GastropodEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public GastropodEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "gastropod", true);
    }
}
