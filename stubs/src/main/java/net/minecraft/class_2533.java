// Stand-in for Minecraft's TrapdoorBlock (class_2533): only what the mod calls.
package net.minecraft;

public class class_2533 extends class_2248 {
    public static final class_2746 field_11631 = class_2741.field_12537;

    public class_2533(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11631, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Unlike Minecraft's trapdoor, no half, powered or waterlogged properties.
        builder.method_11667(class_2741.field_12481, field_11631);
    }
}
