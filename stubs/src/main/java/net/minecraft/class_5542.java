// Stand-in for Minecraft's AmethystClusterBlock (class_5542): only what the mod calls.
package net.minecraft;

public class class_5542 extends class_2248 {
    public static final class_2754<class_2350> field_27087 = class_2741.field_12525;

    public class_5542(float height, float xzOffset, class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_27087, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_27087); }

    // Grows out of the full face of the block behind it.
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_27087);
        class_2338 support = pos.method_10093(facing.method_10153());
        return world.method_8320(support).method_26206(world, support, facing);
    }
}
