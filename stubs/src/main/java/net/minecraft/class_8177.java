// Stand-in for Minecraft's BlockSetType (class_8177): only what the mod calls.
package net.minecraft;

public final class class_8177 {
    public static final class_8177 field_42823 = new class_8177("oak");

    public class_8177(String name) {
    }
}
