package com.brinebex.client.render;

import com.brinebex.entity.boss.BrainOfCthulhuEntity;

import net.minecraft.class_5617;

/** Decoys are drawn translucent at their clone opacity; the real brain is opaque. */
public class BrainOfCthulhuRenderer extends BrineGeoRenderer<BrainOfCthulhuEntity> {
    public BrainOfCthulhuRenderer(class_5617.class_5618 ctx) {
        super(ctx, "brain_of_cthulhu", false);
    }

    @Override
    public int getRenderColor(BrainOfCthulhuEntity brain, float partialTick, int packedLight) {
        return brain.isFake() ? (Math.round(brain.getCloneOpacity() * 255.0F) << 24) | 0xFFFFFF : 0xFFFFFFFF;
    }
}
