/*
 * Holds eleven class_9886 constants, each built from a block tag, a durability, two floats, an int
 * and a ModTags repair tag. REPAIRS_DEMONITE serves DEMONITE_BLADE, NIGHTMARE, NIGHT_WAR_AXE and
 * NIGHT_TOOLS. REPAIRS_CRIMTANE serves CRIMTANE_BLADE, DEATHBRINGER, BLOOD_LUST and DEATH_TOOLS.
 * REPAIRS_HALLOWED serves the last three. Many entries repeat the same numbers, so editing one
 * does not change its twin.
 */
package com.brinebex.item.material;

import com.brinebex.registry.ModTags;

import net.minecraft.class_3481;
import net.minecraft.class_9886;

/** Sword and digging materials bound to repair-item tags. */
public final class ModToolMaterials {
    private ModToolMaterials() {}

    /**
     * The same as CRIMTANE_BLADE except for the repair tag. It is one of only three materials
     * using field_49926, along with CRIMTANE_BLADE and STARLIGHT.
     */
    public static final class_9886 DEMONITE_BLADE = new class_9886(
            class_3481.field_49926,
            1561,
            8.0F,
            3.0F,
            12,
            ModTags.REPAIRS_DEMONITE
    );

    /**
     * Matches DEATHBRINGER in every number (2200, 9.5, 4.0, 15) and differs only in its repair
     * tag.
     */
    public static final class_9886 NIGHTMARE = new class_9886(
            class_3481.field_49925,
            2200,
            9.5F,
            4.0F,
            15,
            ModTags.REPAIRS_DEMONITE
    );

    /**
     * Differs from NIGHT_TOOLS only in its first float, 6.0 instead of 9.0.
     */
    public static final class_9886 NIGHT_WAR_AXE = new class_9886(
            class_3481.field_49925,
            2031,
            6.0F,
            4.0F,
            15,
            ModTags.REPAIRS_DEMONITE
    );

    public static final class_9886 CRIMTANE_BLADE = new class_9886(
            class_3481.field_49926,
            1561,
            8.0F,
            3.0F,
            12,
            ModTags.REPAIRS_CRIMTANE
    );

    public static final class_9886 DEATHBRINGER = new class_9886(
            class_3481.field_49925,
            2200,
            9.5F,
            4.0F,
            15,
            ModTags.REPAIRS_CRIMTANE
    );

    /**
     * Has exactly the same values as DEATH_TOOLS, repair tag included.
     */
    public static final class_9886 BLOOD_LUST = new class_9886(
            class_3481.field_49925,
            2031,
            9.0F,
            4.0F,
            15,
            ModTags.REPAIRS_CRIMTANE
    );

    /**
     * NIGHT_TOOLS, DEATH_TOOLS and HALLOWED_TOOLS share 2031, 9.0, 4.0 and 15. Only their repair
     * tags tell them apart.
     */
    public static final class_9886 NIGHT_TOOLS = new class_9886(
            class_3481.field_49925,
            2031,
            9.0F,
            4.0F,
            15,
            ModTags.REPAIRS_DEMONITE
    );

    public static final class_9886 DEATH_TOOLS = new class_9886(
            class_3481.field_49925,
            2031,
            9.0F,
            4.0F,
            15,
            ModTags.REPAIRS_CRIMTANE
    );

    /**
     * Has the highest durability here, 2400, and the only int of 18.
     */
    public static final class_9886 HALLOWED_BLADE = new class_9886(
            class_3481.field_49925,
            2400,
            9.0F,
            4.0F,
            18,
            ModTags.REPAIRS_HALLOWED
    );

    public static final class_9886 HALLOWED_TOOLS = new class_9886(
            class_3481.field_49925,
            2031,
            9.0F,
            4.0F,
            15,
            ModTags.REPAIRS_HALLOWED
    );

    /**
     * Pairs field_49926 with 1800 durability and an int of 16. No other material uses those
     * values.
     */
    public static final class_9886 STARLIGHT = new class_9886(
            class_3481.field_49926,
            1800,
            8.0F,
            3.0F,
            16,
            ModTags.REPAIRS_HALLOWED
    );
}
