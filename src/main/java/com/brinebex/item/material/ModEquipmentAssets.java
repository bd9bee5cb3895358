package com.brinebex.item.material;

import net.minecraft.class_10191;
import net.minecraft.class_10394;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

/** Equipment asset keys for the armor sets. */
public final class ModEquipmentAssets {
    private ModEquipmentAssets() {}

    /**
     * These resolve to brinebex:shadow, brinebex:crimson and brinebex:hallowed.
     * ModArmorMaterials passes each one as its set's last argument, so renaming a key changes
     * which assets that set uses.
     */
    public static final class_5321<class_10394> SHADOW =
            class_5321.method_29179(
                    class_10191.field_55214,
                    class_2960.method_60655("brinebex", "shadow")
            );

    public static final class_5321<class_10394> CRIMSON =
            class_5321.method_29179(
                    class_10191.field_55214,
                    class_2960.method_60655("brinebex", "crimson")
            );

    public static final class_5321<class_10394> HALLOWED =
            class_5321.method_29179(
                    class_10191.field_55214,
                    class_2960.method_60655("brinebex", "hallowed")
            );
}
