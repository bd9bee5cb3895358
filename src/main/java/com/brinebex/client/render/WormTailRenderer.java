/*
 * Draws worm tail segments through a WormModel for "tail", whose files follow each segment's
 * entity id.
 */
package com.brinebex.client.render;

import com.brinebex.entity.worm.WormSegmentEntity;

import net.minecraft.class_5617;

public class WormTailRenderer extends BrineGeoRenderer<WormSegmentEntity> {
    public WormTailRenderer(class_5617.class_5618 ctx) {
        super(ctx, new WormModel("tail"), false);
    }
}
