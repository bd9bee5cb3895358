/*
 * Defines three class_1741 armor constants, each built from a durability, a per-slot value map, an
 * int, the shared sound field_21866, two floats, a ModTags repair tag and a ModEquipmentAssets
 * key. HALLOWED is at or above the other two on every number. SHADOW and CRIMSON share the same
 * slot map and differ only in durability, the int and the two floats.
 */
package com.brinebex.item.material;

import com.brinebex.registry.ModTags;

import java.util.Map;

import net.minecraft.class_1741;
import net.minecraft.class_3417;
import net.minecraft.class_8051;

/** Armor materials for the Shadow, Crimson and Hallowed sets. */
public final class ModArmorMaterials {
    private ModArmorMaterials() {}

    /**
     * Kept public and separate, so other code can read each set's durability without unpacking the
     * material.
     */
    public static final int SHADOW_DURABILITY = 33;
    public static final int CRIMSON_DURABILITY = 37;
    public static final int HALLOWED_DURABILITY = 44;

    /**
     * Map.of throws on duplicate keys when the class loads, so each slot may appear only once.
     * SHADOW repairs with REPAIRS_DEMONITE, and both floats are the lowest of the three sets.
     */
    public static final class_1741 SHADOW = new class_1741(
            SHADOW_DURABILITY,
            Map.of(
                    class_8051.field_41934, 3,
                    class_8051.field_41935, 8,
                    class_8051.field_41936, 6,
                    class_8051.field_41937, 3
            ),
            12,
            class_3417.field_21866,
            2.0F,
            0.0F,
            ModTags.REPAIRS_DEMONITE,
            ModEquipmentAssets.SHADOW
    );

    /**
     * Matches SHADOW slot for slot, but raises the int to 15, the floats to 3.0 and 0.1, and
     * durability to 37. It repairs with REPAIRS_CRIMTANE.
     */
    public static final class_1741 CRIMSON = new class_1741(
            CRIMSON_DURABILITY,
            Map.of(
                    class_8051.field_41934, 3,
                    class_8051.field_41935, 8,
                    class_8051.field_41936, 6,
                    class_8051.field_41937, 3
            ),
            15,
            class_3417.field_21866,
            3.0F,
            0.1F,
            ModTags.REPAIRS_CRIMTANE,
            ModEquipmentAssets.CRIMSON
    );

    /**
     * Each slot value is one higher than in the other sets (4, 9, 7, 4). The int is 18, the floats
     * are 4.5 and 0.15, and it repairs with REPAIRS_HALLOWED.
     */
    public static final class_1741 HALLOWED = new class_1741(
            HALLOWED_DURABILITY,
            Map.of(
                    class_8051.field_41934, 4,
                    class_8051.field_41935, 9,
                    class_8051.field_41936, 7,
                    class_8051.field_41937, 4
            ),
            18,
            class_3417.field_21866,
            4.5F,
            0.15F,
            ModTags.REPAIRS_HALLOWED,
            ModEquipmentAssets.HALLOWED
    );
}
