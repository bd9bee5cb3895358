/*
 * A GeckoLib entity renderer that every mod model shares, either with a default model named after
 * an entity id or with one supplied by the caller. One flag chosen at construction decides the
 * render colour. When it is set, the colour is a pale rainbow hue from HallowGlow; otherwise
 * GeckoLib's own colour is used. Subclasses reuse rainbow for their own tints.
 */
package com.brinebex.client.render;

import com.brinebex.entity.HallowGlow;

import java.awt.Color;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** The renderer all the mod's GeckoLib entities share; hallow ones are tinted by {@link HallowGlow}. */
public class BrineGeoRenderer<T extends class_1297 & GeoAnimatable> extends GeoEntityRenderer<T> {
    /**
     * Fixed per renderer, so every entity drawn by one instance is either tinted or not.
     */
    private final boolean hallow;

    public BrineGeoRenderer(class_5617.class_5618 ctx, String entityId, boolean hallow) {
        // The model's id is brinebex:entityId, from which GeckoLib's defaulted model takes its
        // geo, texture and animation files.
        this(ctx, new DefaultedEntityGeoModel<>(class_2960.method_60655("brinebex", entityId)), hallow);
    }

    public BrineGeoRenderer(class_5617.class_5618 ctx, GeoModel<T> model, boolean hallow) {
        super(ctx, model);
        this.hallow = hallow;
    }

    @Override
    public int getRenderColor(T animatable, float partialTick, int packedLight) {
        // The hue comes from the entity's age in ticks, its network id and the partial tick, at
        // 0.45 saturation; all other renderers keep GeckoLib's default colour.
        return hallow ? rainbow(HallowGlow.cycle(animatable.field_6012, animatable.method_5628(), partialTick), 0.45F)
                : super.getRenderColor(animatable, partialTick, packedLight);
    }

    /** Opaque ARGB of a hue at full brightness. */
    static int rainbow(float hue, float saturation) {
        // The top byte is forced to 0xFF so the tint never makes the model translucent.
        return Color.HSBtoRGB(hue, saturation, 1.0F) | 0xFF000000;
    }
}
