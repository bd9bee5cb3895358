// Stand-in for Minecraft's DefaultAttributeContainer (class_5132): only what the mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_1320, Double> bases;

    private class_5132(Map<class_1320, Double> bases) { this.bases = bases; }

    public static class_5133 method_26861() { return new class_5133(); }

    public static class class_5133 {
        private final Map<class_1320, Double> bases = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) { return method_26868(attribute, attribute.comp_349().method_6169()); }
        public class_5133 method_26868(class_6880<class_1320> attribute, double base) {
            bases.put(attribute.comp_349(), base);
            return this;
        }
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(bases)); }
    }
}
