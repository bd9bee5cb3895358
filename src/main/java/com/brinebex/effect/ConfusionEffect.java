package com.brinebex.effect;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5819;

/** Now and then shoves the victim sideways, off its course. */
public class ConfusionEffect extends EvilStatusEffect {
    public ConfusionEffect() {
        super(class_4081.field_18272, 0xC8A2E8);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration % 10 == 0;
    }

    @Override
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        class_5819 random = entity.method_59922();
        if (random.method_43048(3) == 0) {
            double push = 0.3 + 0.1 * amplifier;
            entity.method_5762((random.method_43058() - 0.5) * push, 0.0, (random.method_43058() - 0.5) * push);
            // Players move client-side; this sends them the new velocity.
            entity.field_6037 = true;
        }
        return true;
    }
}
