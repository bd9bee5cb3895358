// Stand-in for Minecraft's TreeConfiguredFeatures (class_6808): only what the mod calls.
package net.minecraft;

// Only the keys: features are not generated.
public final class class_6808 {
    public static final class_5321<Object> field_35903 = key("huge_brown_mushroom");
    public static final class_5321<Object> field_35904 = key("huge_red_mushroom");
    public static final class_5321<Object> field_35905 = key("oak");

    private class_6808() {
    }

    private static class_5321<Object> key(String id) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("worldgen/configured_feature")), class_2960.method_60656(id));
    }
}
