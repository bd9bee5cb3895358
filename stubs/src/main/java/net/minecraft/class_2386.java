// Stand-in for Minecraft's IceBlock (class_2386): only what the mod calls.
package net.minecraft;

public class class_2386 extends class_2248 {
    public class_2386(class_4970.class_2251 settings) { super(settings); }
}
