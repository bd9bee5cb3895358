// Stand-in for Minecraft's Registry (class_2378): only what the mod calls.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements class_7225<T> {
    final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    /** Stand-in glue: the host's registries are built by the game; here any part may create one. */
    public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        method_47985(registry, id, value);
        return value;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value);
        // A repeated id silently replaces the earlier entry here, while the game's registry
        // refuses a duplicate key with an error.
        registry.byId.put(id, entry);
        registry.byValue.put(value, entry);
        return entry;
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> e = byValue.get(value);
        return e == null ? null : e.method_40237().method_29177();
    }

    public class_6880<T> method_47983(T value) { return byValue.get(value); }

    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return Optional.ofNullable(byId.get(key.method_29177())); }

    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        return method_46746(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }
}
