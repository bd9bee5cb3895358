// Stand-in for Minecraft's EntityType (class_1299): only what the mod calls.
package net.minecraft;

/**
 * Registers each listed vanilla type with fixed dimensions and its default attributes when the
 * class loads; spawn group, registry key and feature flags are not kept, so build ignores its key
 * and create always calls the factory, where the game's create returns null for a type the world's
 * enabled features exclude.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = vanilla("player", (t, w) -> null, 0.6F, 1.8F, class_1657.method_26956());
    /**
     * Zombies and husks here lack the game's follow range of 35 and armor of 2.
     */
    public static final class_1299<class_1642> field_6051 = vanilla("zombie", class_1642::new, 0.6F, 1.95F,
            class_1588.method_26918().method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3));
    public static final class_1299<class_1576> field_6071 = vanilla("husk", class_1576::new, 0.6F, 1.95F,
            class_1588.method_26918().method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3));
    public static final class_1299<class_1646> field_6077 = vanilla("villager", class_1646::new, 0.6F, 1.95F, mob(20, 0.5));
    public static final class_1299<class_1628> field_6079 = vanilla("spider", class_1628::new, 1.4F, 0.9F, mob(16, 0.3).method_26867(class_5134.field_23721));
    public static final class_1299<class_1549> field_6084 = vanilla("cave_spider", class_1549::new, 0.7F, 0.5F, mob(12, 0.3).method_26867(class_5134.field_23721));
    public static final class_1299<class_1621> field_6069 = vanilla("slime", class_1621::new, 1.04F, 1.04F, mob(4, 0.2));
    public static final class_1299<class_1593> field_6078 = vanilla("phantom", class_1593::new, 0.9F, 0.5F, mob(20, 0.7).method_26867(class_5134.field_23721));
    public static final class_1299<class_1498> field_6139 = vanilla("horse", class_1498::new, 1.4F, 1.6F, mob(22, 0.225));
    public static final class_1299<class_1495> field_6067 = vanilla("donkey", class_1495::new, 1.4F, 1.5F, mob(22, 0.175));
    public static final class_1299<class_1420> field_6108 = vanilla("bat", class_1420::new, 0.5F, 0.9F, mob(6, 0.7));
    public static final class_1299<class_1477> field_6114 = vanilla("squid", class_1477::new, 0.8F, 0.8F, mob(10, 0.7));
    public static final class_1299<class_5776> field_28315 = vanilla("glow_squid", class_5776::new, 0.8F, 0.8F, mob(10, 0.7));
    public static final class_1299<class_7102> field_37419 = vanilla("frog", class_7102::new, 0.5F, 0.5F, mob(10, 1));

    private final class_4049<T> factory;
    private final float width, height;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static class_5132.class_5133 mob(double health, double speed) {
        return class_1308.method_26828().method_26868(class_5134.field_23716, health).method_26868(class_5134.field_23719, speed);
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float w, float h, class_5132.class_5133 attributes) {
        class_1299<T> type = new class_1299<>(factory, w, h);
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), type);
        class_5135.put(type, attributes.method_26866());
        return type;
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory.method_18384(this, world); }
    public boolean method_20210(class_6862<class_1299<?>> tag) { return class_7923.field_41177.method_47983(this).method_40220(tag); }
    public float method_17685() { return width; }
    public float method_17686() { return height; }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F, height = 1.8F;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, width, height); }
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T method_18384(class_1299<T> type, class_1937 world);
    }
}
