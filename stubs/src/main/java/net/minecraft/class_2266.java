// Stand-in for Minecraft's CactusBlock (class_2266): only what the mod calls.
package net.minecraft;

public class class_2266 extends class_2248 {
    public static final class_2758 field_10709 = class_2741.field_12498;

    public class_2266(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10709, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10709); }
}
