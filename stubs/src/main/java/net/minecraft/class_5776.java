// Stand-in for Minecraft's GlowSquidEntity (class_5776): only what the mod calls.
package net.minecraft;

public class class_5776 extends class_1477 {
    public class_5776(class_1299<? extends class_5776> type, class_1937 world) {
        super(type, world);
    }
}
