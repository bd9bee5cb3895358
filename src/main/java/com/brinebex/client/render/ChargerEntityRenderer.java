/*
 * Draws this mob through the shared GeckoLib renderer with the crimera model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class ChargerEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public ChargerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "crimera", false);
    }
}
