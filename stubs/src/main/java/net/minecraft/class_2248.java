// Stand-in for Minecraft's Block (class_2248): only what the mod calls.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new);
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        defaultState = builder.method_11668(class_2248::method_9564, class_2680::new).method_11664();
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() { return field_46280; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    @Override
    public class_1792 method_8389() { return class_1792.method_7867(this); }

    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }

    /**
     * Unlike the game, slashes in the id path are not turned into dots here, so the key matches
     * the game's only for ids without a slash.
     */
    public class_5250 method_9518() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return class_2561.method_43471("block." + id.method_12836() + "." + id.method_12832());
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
