// Stand-in for Minecraft's Registries (class_7923): only what the mod calls.
package net.minecraft;

public final class class_7923 {
    /**
     * Minecraft declares the block, item and entity type registries as defaulted registries, while
     * every field here is a plain class_2378.
     */
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266);
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_7924.field_41208);
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_7924.field_41225);
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_7924.field_41207);
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(class_7924.field_41210);
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_7924.field_41251);
}
