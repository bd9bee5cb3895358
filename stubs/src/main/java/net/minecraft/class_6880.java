// Stand-in for Minecraft's RegistryEntry (class_6880): only what the mod calls.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    default boolean method_40225(class_5321<T> key) { return method_40230().map(key::equals).orElse(false); }

    /**
     * Tests the tag through its files by key, where Minecraft checks the tags bound to the entry.
     */
    default boolean method_40220(class_6862<T> tag) { return method_40230().map(k -> tag.contains(k.method_29177())).orElse(false); }

    /** Reference: a registered value with its key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> method_40237() { return key; }

        @Override public T comp_349() { return value; }

        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
    }
}
