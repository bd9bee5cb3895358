// Stand-in for Minecraft's ThrownItemEntity (class_3857): only what the mod calls.
package net.minecraft;

public abstract class class_3857 extends class_1682 implements class_3856 {
    private class_1799 stack;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        super(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        this.stack = stack;
        method_7432(owner);
    }

    protected abstract class_1792 method_16942();

    /**
     * Keeps the given stack itself, while Minecraft stores a one-item copy.
     */
    public void method_16940(class_1799 stack) { this.stack = stack; }

    @Override
    public class_1799 method_7495() { return stack != null ? stack : new class_1799(method_16942()); }
}
