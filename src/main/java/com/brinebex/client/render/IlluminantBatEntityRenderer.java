/*
 * Draws the illuminant bat through the shared GeckoLib renderer with its model, using the hallow
 * tint.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class IlluminantBatEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public IlluminantBatEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "illuminant_bat", true);
    }
}
