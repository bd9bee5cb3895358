// Stand-in for Minecraft's Item (class_1792): only what the mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    /**
     * Minecraft turns settings into item components and keeps no settings object; here max count,
     * max damage, armor and attack damage are read back from it.
     */
    final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public static class_1792 method_7867(class_2248 block) { return field_8003.getOrDefault(block, class_1802.field_8162); }

    @Override
    public class_1792 method_8389() { return this; }

    public class_6880<class_1792> method_40131() { return class_7923.field_41178.method_47983(this); }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    public class_1799 method_7854() { return new class_1799(this); }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }

    public String method_7876() {
        class_2960 id = settings.key != null ? settings.key.method_29177() : class_7923.field_41178.method_10221(this);
        return settings.prefix + "." + id.method_12836() + "." + id.method_12832();
    }

    public static class class_1793 {
        int maxCount = 64, maxDamage;
        String prefix = "item";
        class_5321<class_1792> key;
        class_6862<class_1792> repairTag;
        // Stand-in for the attribute-modifier components: what the holder gains while wearing or wielding it.
        double armor, toughness, attackDamage;

        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; }

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }

        public class_1793 method_63685() { this.prefix = "block"; return this; }

        public class_1793 method_61647(class_6862<class_1792> tag) { this.repairTag = tag; return this; }
    }

    public interface class_9635 {}
}
