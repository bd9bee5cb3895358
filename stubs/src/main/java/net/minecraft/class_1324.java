// Stand-in for Minecraft's EntityAttributeInstance (class_1324): only what the mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double base;

    public class_1324(double base) { this.base = base; }

    public double method_6201() { return base; }
    public void method_6192(double base) { this.base = base; }
    public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }
    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }

    /** base + additions, then + base-multiplied parts, then times each total multiplier. */
    public double method_6194() {
        // No clamp here; the game clamps the result to the attribute's own range.
        double v = base;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) v += m.comp_2449();
        double added = v;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) v += added * m.comp_2449();
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) v *= 1 + m.comp_2449();
        return v;
    }
}
