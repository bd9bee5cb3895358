/*
 * Draws the illuminant slime through the shared GeckoLib renderer with its own model, using the
 * hallow tint.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class IlluminantSlimeEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public IlluminantSlimeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "illuminant_slime", true);
    }
}
