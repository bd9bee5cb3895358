/*
 * Holds one key per WorldEvil in the biome registry, each built from the mod's id, and maps an
 * evil to its key.
 */
package com.brinebex.registry;

import com.brinebex.BrineBex;
import com.brinebex.WorldEvil;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/** Keys of the three evil biomes; the biomes themselves ship as data/brinebex/worldgen/biome. */
public final class ModBiomes {
    private ModBiomes() {}

    public static final class_5321<class_1959> CORRUPTION = of("corruption");
    public static final class_5321<class_1959> CRIMSON = of("crimson");
    public static final class_5321<class_1959> HALLOW = of("hallow");

    public static class_5321<class_1959> key(WorldEvil evil) {
        // Exhaustive over WorldEvil, so a new evil fails to compile until it has a key.
        return switch (evil) {
            case CORRUPTION -> CORRUPTION;
            case CRIMSON -> CRIMSON;
            case HALLOW -> HALLOW;
        };
    }

    private static class_5321<class_1959> of(String name) {
        // of("hallow") gives the biome key with id BrineBex.id("hallow").
        return class_5321.method_29179(class_7924.field_41236, BrineBex.id(name));
    }
}
