// Stand-in for Minecraft's EntityAttributes (class_5134): only what the mod calls.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("max_health", 20);
    public static final class_6880<class_1320> field_23717 = register("follow_range", 32);
    public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0);
    public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7);
    public static final class_6880<class_1320> field_23721 = register("attack_damage", 2);
    public static final class_6880<class_1320> field_23724 = register("armor", 0);
    public static final class_6880<class_1320> field_23725 = register("armor_toughness", 0);
    public static final class_6880<class_1320> field_47760 = register("scale", 1);

    /**
     * No range is given, while Minecraft registers these attributes with a minimum and a maximum.
     */
    private static class_6880<class_1320> register(String id, double fallback) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60655("minecraft", id),
                new class_1320("attribute.name." + id, fallback));
    }
}
