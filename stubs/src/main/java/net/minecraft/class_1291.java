// Stand-in for Minecraft's StatusEffect (class_1291): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1291 {
    private final List<Object[]> modifiers = new ArrayList<>();

    protected class_1291(class_4081 category, int color) {}

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 op) {
        modifiers.add(new Object[]{attribute, id, amount, op});
        return this;
    }

    /** Puts this effect's modifiers, scaled by amplifier + 1, on the entity's attributes. */
    @SuppressWarnings("unchecked")
    public void method_5555(class_5131 attributes, int amplifier) {
        for (Object[] m : modifiers) {
            class_1324 i = attributes.method_45329((class_6880<class_1320>) m[0]);
            if (i == null) continue;
            i.method_6200((class_2960) m[1]);
            i.method_26835(new class_1322((class_2960) m[1], (double) m[2] * (amplifier + 1), (class_1322.class_1323) m[3]));
        }
    }

    @SuppressWarnings("unchecked")
    public void method_5562(class_5131 attributes) {
        for (Object[] m : modifiers) {
            class_1324 i = attributes.method_45329((class_6880<class_1320>) m[0]);
            if (i != null) i.method_6200((class_2960) m[1]);
        }
    }

    public boolean method_5552(int duration, int amplifier) { return false; }

    /** Runs when method_5552 allows; false ends the effect. */
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) { return true; }
}
