// Stand-in for Minecraft's FlyingItemEntityRenderer (class_953): only what the mod calls.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    public class_953(class_5617.class_5618 ctx, float scale, boolean lit) {
        super(ctx);
    }

    public class_953(class_5617.class_5618 ctx) {
        this(ctx, 1.0F, false);
    }
}
