// Stand-in for Minecraft's StatusEffect (class_1291): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1291 {
    private record Modifier(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 op) {}

    private final List<Modifier> modifiers = new ArrayList<>();

    protected class_1291(class_4081 category, int color) {}

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 op) {
        modifiers.add(new Modifier(attribute, id, amount, op));
        return this;
    }

    /** Puts this effect's modifiers, scaled by amplifier + 1, on the entity's attributes. */
    public void method_5555(class_5131 attributes, int amplifier) {
        for (Modifier m : modifiers) {
            class_1324 i = attributes.method_45329(m.attribute());
            if (i == null) continue;
            i.method_6200(m.id());
            i.method_26835(new class_1322(m.id(), m.amount() * (amplifier + 1), m.op()));
        }
    }

    public void method_5562(class_5131 attributes) {
        for (Modifier m : modifiers) {
            class_1324 i = attributes.method_45329(m.attribute());
            if (i != null) i.method_6200(m.id());
        }
    }

    public boolean method_5552(int duration, int amplifier) { return false; }

    /** Runs when method_5552 allows; false ends the effect. */
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) { return true; }
}
