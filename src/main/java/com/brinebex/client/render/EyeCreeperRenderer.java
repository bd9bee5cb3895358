/*
 * Draws the eye creeper boss through the shared GeckoLib renderer with its model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.boss.EyeCreeperEntity;

import net.minecraft.class_5617;

public class EyeCreeperRenderer extends BrineGeoRenderer<EyeCreeperEntity> {
    public EyeCreeperRenderer(class_5617.class_5618 ctx) {
        super(ctx, "eye_creeper", false);
    }
}
