/*
 * Draws the corrupt slime through the shared GeckoLib renderer with its model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class CorruptSlimeEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public CorruptSlimeEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "corrupt_slime", false);
    }
}
