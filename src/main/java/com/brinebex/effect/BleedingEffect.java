/*
 * Hurts the entity by one point whenever the tick check allows: method_5552 decides from duration
 * and amplifier, and method_5572 deals the damage and keeps the effect.
 */
package com.brinebex.effect;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

/** A point of damage every two seconds, faster with each amplifier level. */
public class BleedingEffect extends EvilStatusEffect {
    public BleedingEffect() {
        super(class_4081.field_18272, 0x8A0303);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Halves per level: 40, 20, 10, 5, 2, 1 ticks; from amplifier 6 the shift gives 0 and the
        // effect fires every tick.
        int interval = 40 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    @Override
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        entity.method_64397(world, entity.method_48923().method_48830(), 1.0F);
        return true;
    }
}
