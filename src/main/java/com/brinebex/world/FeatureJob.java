package com.brinebex.world;

import net.minecraft.class_2338;

/** A big feature being carved a stage at a time; saved with {@link EvilWorldState}. */
public final class FeatureJob {

    public enum Kind { CHASM, CRIMSON_MOUTH, HALLOW_RAVINE }

    public final Kind kind;
    public final class_2338 origin;
    /** Fixes the feature's shape, so a stage carves the same whenever it runs. */
    public final long seed;
    public int stage;

    public FeatureJob(Kind kind, class_2338 origin, long seed, int stage) {
        this.kind = kind;
        this.origin = origin;
        this.seed = seed;
        this.stage = stage;
    }
}
