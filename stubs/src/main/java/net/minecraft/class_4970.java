// Stand-in for Minecraft's AbstractBlock (class_4970): only what the mod calls.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) { this.field_23155 = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
        // The codec never calls the factory, while Minecraft's decodes settings and builds the
        // block with it.
        return new MapCodec<>() {};
    }

    protected boolean method_9542(class_2680 state) { return field_23155.randomTicks; }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
    protected class_3610 method_9545(class_2680 state) { return class_3610.EMPTY; }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        float hardness;
        boolean randomTicks;
        boolean collidable = true;

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * The key is ignored, while Minecraft stores it and fails to build a block without one.
         */
        public class_2251 method_63500(class_5321<class_2248> key) { return this; }

        public class_2251 method_9632(float strength) { hardness = strength; return this; }

        public class_2251 method_9618() { return method_9632(0); }

        public class_2251 method_9640() { randomTicks = true; return this; }

        // Shape, light and friction are not simulated.
        public class_2251 method_22488() { return this; }
        public class_2251 method_9631(java.util.function.ToIntFunction<class_2680> luminance) { return this; }
        public class_2251 method_9628(float slipperiness) { return this; }

        public class_2251 method_9634() { collidable = false; return this; }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        protected abstract class_2680 method_26233();

        public class_2248 method_26204() { return field_24739; }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_7923.field_41175.method_47983(field_24739).method_40220(tag);
        }

        /**
         * Only this one air block counts, while Minecraft counts every block whose settings mark
         * it as air.
         */
        public boolean method_26215() { return field_24739 == class_2246.field_10124; }
        public float method_26214(class_1922 world, class_2338 pos) { return field_24739.field_23155.hardness; }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.collidable ? class_259.field_1385 : class_259.field_1384;
        }

        /**
         * Any collidable block is solid on every face here, while Minecraft checks the face of the
         * block's shape.
         */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
            return field_24739.field_23155.collidable;
        }

        public class_3610 method_26227() { return field_24739.method_9545(method_26233()); }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return field_24739.method_9558(method_26233(), world, pos);
        }

        public boolean method_26229() { return field_24739.method_9542(method_26233()); }

        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9514(method_26233(), world, pos, random);
        }

        public class_1269 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_55765(stack, method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }
    }
}
