// Stand-in for Minecraft's DonkeyEntity (class_1495): only what the mod calls.
package net.minecraft;

public class class_1495 extends class_1314 {
    public class_1495(class_1299<? extends class_1495> type, class_1937 world) {
        super(type, world);
    }
}
