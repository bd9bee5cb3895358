package com.brinebex.client;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_3532;

/** Draws the UNKNOWN overlay: a dark, flickering veil over the HUD, as strong as UnknownEffectHandler says. */
public final class UnknownScreenEffect {
    /** Darkest alpha at full strength. */
    private static final int MAX_ALPHA = 220;

    public static void init() {
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            float strength = UnknownEffectHandler.strength();
            class_310 client = class_310.method_1551();
            if (strength <= 0.0F || client.field_1687 == null) {
                return;
            }
            // Two beating waves make an uneven flicker between 70% and 100% of the veil.
            float time = client.field_1687.method_8510();
            float flicker = 0.85F + 0.15F * class_3532.method_15374(time * 0.9F) * class_3532.method_15374(time * 0.37F);
            int alpha = (int) (MAX_ALPHA * strength * flicker);
            context.method_25294(0, 0, context.method_51421(), context.method_51443(), alpha << 24);
        });
    }

    private UnknownScreenEffect() {
    }
}
