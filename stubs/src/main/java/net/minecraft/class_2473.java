// Stand-in for Minecraft's SaplingBlock (class_2473): only what the mod calls.
package net.minecraft;

// Tree growth is not simulated: the stage is kept as state.
public class class_2473 extends class_2261 {
    public static final class_2758 field_11476 = class_2741.field_12549;

    public class_2473(class_8813 generator, class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11476, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11476); }
}
