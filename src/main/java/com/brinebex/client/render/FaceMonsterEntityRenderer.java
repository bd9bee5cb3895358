/*
 * Draws the face monster through the shared GeckoLib renderer with its model, untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class FaceMonsterEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public FaceMonsterEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "face_monster", false);
    }
}
