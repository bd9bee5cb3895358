/*
 * Draws the ichor sticker through the shared GeckoLib renderer with its model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class IchorStickerEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public IchorStickerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "ichor_sticker", false);
    }
}
