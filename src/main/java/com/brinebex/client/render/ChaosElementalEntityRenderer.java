/*
 * Draws the chaos elemental through the shared GeckoLib renderer with its model, using the hallow
 * tint.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class ChaosElementalEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public ChaosElementalEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "chaos_elemental", true);
    }
}
