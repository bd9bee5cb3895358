package com.brinebex.entity.worm;

import net.minecraft.class_3542;

/**
 * Every worm variant in the mod, with its segment count range, per-segment health, contact damage
 * and whether it is a boss that splits.
 */
public enum WormType implements class_3542 {
    /**
     * Segment counts are inclusive ranges; a devourer of 10 to 14 segments at 12 health each
     * totals 120 to 168 health.
     */
    DEVOURER("devourer", 10, 14, 12F, 4F, false, false),
    WORLD_FEEDER("world_feeder", 22, 27, 20F, 6F, false, false),
    /**
     * The only type flagged both as a boss and as splitting.
     */
    EATER_OF_WORLDS("eater_of_worlds", 67, 72, 10F, 7F, true, true);

    private final String id;
    private final int minSegments;
    private final int maxSegments;
    private final float segmentHealth;
    private final float damage;
    private final boolean boss;
    private final boolean splits;

    WormType(String id, int minSegments, int maxSegments, float segmentHealth, float damage, boolean boss, boolean splits) {
        this.id = id;
        this.minSegments = minSegments;
        this.maxSegments = maxSegments;
        this.segmentHealth = segmentHealth;
        this.damage = damage;
        this.boss = boss;
        this.splits = splits;
    }

    /** Lower bound of the segment count range. */
    public int minSegments() {
        return minSegments;
    }

    public int maxSegments() {
        return maxSegments;
    }

    public float segmentHealth() {
        return segmentHealth;
    }

    public float damage() {
        return damage;
    }

    public boolean isBoss() {
        return boss;
    }

    /** Whether this worm splits into separate worms. */
    public boolean splits() {
        return splits;
    }

    @Override
    public String method_15434() {
        return id;
    }

    /**
     * A null name also ends at the devourer, since no id equals null.
     */
    public static WormType fromString(String name) {
        for (WormType type : values()) {
            if (type.id.equals(name)) {
                return type;
            }
        }
        // Unknown ids fall back to the devourer.
        return DEVOURER;
    }
}
