// Stand-in for Minecraft's AttributeContainer (class_5131): only what the mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final class_5132 defaults;
    private final Map<class_1320, class_1324> instances = new HashMap<>();

    public class_5131(class_5132 defaults) { this.defaults = defaults; }

    /** The entity's own instance of an attribute its type has, or null. */
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        Double base = defaults.bases.get(attribute.comp_349());
        return base == null ? null : instances.computeIfAbsent(attribute.comp_349(), a -> new class_1324(base));
    }

    public double method_26852(class_6880<class_1320> attribute) {
        class_1324 i = method_45329(attribute);
        return i != null ? i.method_6194() : attribute.comp_349().method_6169();
    }
}
