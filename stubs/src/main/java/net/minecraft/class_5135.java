// Stand-in for Minecraft's DefaultAttributeRegistry (class_5135): only what the mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    public static class_5132 method_26873(class_1299<?> type) { return DEFAULTS.get(type); }

    /** Stand-in glue: where Fabric's default attribute registry stores a type's container. */
    public static void put(class_1299<?> type, class_5132 container) { DEFAULTS.put(type, container); }
}
