/*
 * Draws the prismatic lacewing through the shared GeckoLib renderer with its own model, using the
 * hallow tint.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class PrismaticLacewingEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public PrismaticLacewingEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "prismatic_lacewing", true);
    }
}
