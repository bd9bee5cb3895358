package com.brinebex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/** A status effect with no tick behaviour of its own (its constructor is protected in the host). */
public class EvilStatusEffect extends class_1291 {
    public EvilStatusEffect(class_4081 category, int color) {
        super(category, color);
    }
}
