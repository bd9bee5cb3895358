/*
 * Draws the crimslime through the shared GeckoLib renderer with its crimslime model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class CrimslimeEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public CrimslimeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "crimslime", false);
    }
}
