/*
 * Draws the blood crawler through the shared GeckoLib renderer with its blood_crawler model,
 * untinted.
 */
package com.brinebex.client.render;

import com.brinebex.entity.mob.EvilMobEntity;

import net.minecraft.class_5617;

public class BloodCrawlerEntityRenderer extends BrineGeoRenderer<EvilMobEntity> {
    public BloodCrawlerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, "blood_crawler", false);
    }
}
