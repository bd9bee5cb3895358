// Stand-in for Minecraft's VoxelShapes (class_259): only what the mod calls.
package net.minecraft;

public final class class_259 {
    public static final class_265 field_1384 = new class_265(true);
    public static final class_265 field_1385 = new class_265(false);
}
