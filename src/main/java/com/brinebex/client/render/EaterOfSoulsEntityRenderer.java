/*
 * Draws the eater of souls through the shared GeckoLib renderer with its model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class EaterOfSoulsEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public EaterOfSoulsEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "eater_of_souls", false);
    }
}
