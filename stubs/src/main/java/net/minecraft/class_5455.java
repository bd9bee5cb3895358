// Stand-in for Minecraft's DynamicRegistryManager (class_5455): only what the mod calls.
package net.minecraft;

import java.util.List;

public interface class_5455 extends class_7225.class_7874 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /** Stand-in glue: a manager holding the given registries. */
    static class_5455 of(class_2378<?>... registries) {
        List<class_2378<?>> all = List.of(registries);
        return new class_5455() {
            @SuppressWarnings("unchecked")
            @Override public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                return (class_2378<E>) all.stream().filter(r -> r.key.equals(key)).findFirst()
                        .orElseThrow(() -> new IllegalStateException("Missing registry " + key));
            }
        };
    }
}
