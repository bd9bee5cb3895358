// Stand-in for Minecraft's FrogEntity (class_7102): only what the mod calls.
package net.minecraft;

public class class_7102 extends class_1314 {
    public class_7102(class_1299<? extends class_7102> type, class_1937 world) {
        super(type, world);
    }
}
