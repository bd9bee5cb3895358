package com.brinebex.client.render;

import com.brinebex.entity.boss.QueenSlimeEntity;

import net.minecraft.class_5617;

/** Drawn at her synced bulk, so she shrinks as she is hurt. */
public class QueenSlimeRenderer extends BrineGeoRenderer<QueenSlimeEntity> {
    public QueenSlimeRenderer(class_5617.class_5618 ctx) {
        super(ctx, "queen_slime", false);
    }

    @Override
    public float getScale(QueenSlimeEntity queen, float partialTick) {
        return queen.getBulk();
    }
}
