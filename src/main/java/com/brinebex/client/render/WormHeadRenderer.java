/*
 * Draws worm head segments through a WormModel for "head", whose files follow each segment's
 * entity id.
 */
package com.brinebex.client.render;

import com.brinebex.entity.worm.WormSegmentEntity;

import net.minecraft.class_5617;

public class WormHeadRenderer extends BrineGeoRenderer<WormSegmentEntity> {
    public WormHeadRenderer(class_5617.class_5618 ctx) {
        super(ctx, new WormModel("head"), false);
    }
}
