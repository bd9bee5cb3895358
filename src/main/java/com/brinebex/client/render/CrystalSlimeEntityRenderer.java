/*
 * Draws the crystal slime through the shared GeckoLib renderer with its model, using the hallow
 * tint.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class CrystalSlimeEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public CrystalSlimeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "crystal_slime", true);
    }
}
