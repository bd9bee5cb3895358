/*
 * Declares tag keys for the block, entity type and item registries; nothing here registers
 * anything, since a key only names a tag by identifier. The three private helpers differ only in
 * which registry key they bind, and each places the name in the mod's namespace through
 * BrineBex.id. The string passed here must equal the path of the matching tag file.
 */
package com.brinebex.registry;

import com.brinebex.BrineBex;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Tag keys; their contents ship under data/brinebex/tags. */
public final class ModTags {
    private ModTags() {}

    // Each evil's converted blocks.
    public static final class_6862<class_2248> CORRUPTION_BLOCKS = block("corruption_blocks");
    public static final class_6862<class_2248> CRIMSON_BLOCKS = block("crimson_blocks");
    public static final class_6862<class_2248> HALLOW_BLOCKS = block("hallow_blocks");

    /** Every mob and boss of the mod. */
    public static final class_6862<class_1299<?>> EVIL_MOBS = entity("evil_mobs");
    /** What the Eater of Souls hunts first. */
    public static final class_6862<class_1299<?>> SOUL_PREY = entity("soul_prey");
    // Vanilla families the evils convert.
    public static final class_6862<class_1299<?>> CONVERTIBLE_HORSES = entity("convertible_horses");
    /**
     * Each remaining CONVERTIBLE_* key follows the same pattern: the string is the tag path, e.g.
     * convertible_slimes.
     */
    public static final class_6862<class_1299<?>> CONVERTIBLE_SLIMES = entity("convertible_slimes");
    public static final class_6862<class_1299<?>> CONVERTIBLE_PHANTOMS = entity("convertible_phantoms");
    public static final class_6862<class_1299<?>> CONVERTIBLE_HUMANOIDS = entity("convertible_humanoids");
    public static final class_6862<class_1299<?>> CONVERTIBLE_BATS = entity("convertible_bats");
    public static final class_6862<class_1299<?>> CONVERTIBLE_SPIDERS = entity("convertible_spiders");
    public static final class_6862<class_1299<?>> CONVERTIBLE_SQUIDS = entity("convertible_squids");
    public static final class_6862<class_1299<?>> CONVERTIBLE_FLOATY = entity("convertible_floaty");
    public static final class_6862<class_1299<?>> CONVERTIBLE_FROGS = entity("convertible_frogs");

    /**
     * One repair tag per metal, named after it, e.g. repairs_crimtane.
     */
    public static final class_6862<class_1792> REPAIRS_DEMONITE = item("repairs_demonite");
    public static final class_6862<class_1792> REPAIRS_CRIMTANE = item("repairs_crimtane");
    public static final class_6862<class_1792> REPAIRS_HALLOWED = item("repairs_hallowed");

    /**
     * Creating a key looks nothing up, so a tag with no data behind it is not caught here; the
     * same holds for entity() and item().
     */
    private static class_6862<class_2248> block(String name) {
        return class_6862.method_40092(class_7924.field_41254, BrineBex.id(name));
    }

    private static class_6862<class_1299<?>> entity(String name) {
        return class_6862.method_40092(class_7924.field_41266, BrineBex.id(name));
    }

    private static class_6862<class_1792> item(String name) {
        return class_6862.method_40092(class_7924.field_41197, BrineBex.id(name));
    }
}
