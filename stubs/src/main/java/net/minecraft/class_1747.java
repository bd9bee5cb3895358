// Stand-in for Minecraft's BlockItem (class_1747): only what the mod calls.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        field_8003.put(block, this);
    }

    // Places the default state against the clicked face when that spot is air and the block may stand there.
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_2680 state = block.method_9564();
        if (!world.method_8320(pos).method_26215() || !state.method_26184(world, pos)) return class_1269.field_5814;
        world.method_8652(pos, state, 3);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
