package com.brinebex.client.render;

import com.brinebex.entity.boss.EmpressOfLightEntity;

import net.minecraft.class_5617;

/** Her colour follows her hue, growing more vivid with her phase-two breath. */
public class EmpressOfLightRenderer extends BrineGeoRenderer<EmpressOfLightEntity> {
    public EmpressOfLightRenderer(class_5617.class_5618 ctx) {
        super(ctx, "empress_of_light", false);
    }

    @Override
    public int getRenderColor(EmpressOfLightEntity empress, float partialTick, int packedLight) {
        return rainbow(empress.hue(partialTick), 0.25F + 0.75F * empress.breath(partialTick));
    }
}
