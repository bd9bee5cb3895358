package com.brinebex.entity;

/** Something drawn in the Hallow's shifting rainbow colour. */
public interface HallowGlow {
    /** Current hue, 0..1. */
    float hue(float partialTick);

    /** A hue that goes round once every 100 ticks, offset per entity so neighbours differ. */
    static float cycle(int age, int entityId, float partial) {
        float turns = (age + partial) / 100.0F + entityId * 0.137F;
        return turns - (float) Math.floor(turns);
    }
}
