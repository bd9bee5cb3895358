// Stand-in for Minecraft's RegistryKey (class_5321): only what the mod calls.
package net.minecraft;

/** method_29177 is the value id; registry is the id of the registry it belongs to. */
public record class_5321<T>(class_2960 registry, class_2960 method_29177) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.method_29177, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return new class_5321<>(class_2960.method_60656("root"), registry);
    }
}
