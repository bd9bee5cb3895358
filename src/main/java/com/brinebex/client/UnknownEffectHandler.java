package com.brinebex.client;

import com.brinebex.registry.ModEffects;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_3532;

/** Eases the UNKNOWN overlay's strength toward 1 while the player has the effect, and back to 0 after. */
public final class UnknownEffectHandler {
    /** Strength change per client tick: a full fade takes one second. */
    private static final float STEP = 0.05F;

    private static float strength;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(UnknownEffectHandler::tick);
    }

    private static void tick(class_310 client) {
        boolean active = client.field_1724 != null && client.field_1724.method_6059(ModEffects.UNKNOWN);
        strength = class_3532.method_15363(strength + (active ? STEP : -STEP), 0.0F, 1.0F);
    }

    public static float strength() {
        return strength;
    }

    private UnknownEffectHandler() {
    }
}
