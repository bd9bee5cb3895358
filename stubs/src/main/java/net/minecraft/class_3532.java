// Stand-in for Minecraft's MathHelper (class_3532): only what the mod calls.
package net.minecraft;

public final class class_3532 {
    /** Degrees per radian. */
    public static final float field_29848 = 57.295776F;

    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }

    public static float method_15363(float v, float min, float max) { return Math.min(Math.max(v, min), max); }

    public static double method_15350(double v, double min, double max) { return Math.min(Math.max(v, min), max); }

    public static int method_15357(double v) { return (int) Math.floor(v); }

    public static int method_15375(float v) { return (int) Math.floor(v); }

    public static double method_15349(double y, double x) { return Math.atan2(y, x); }

    /**
     * Exact Math.sin and Math.cos here, while Minecraft reads a lookup table, so results can
     * differ slightly.
     */
    public static float method_15374(float v) { return (float) Math.sin(v); }

    public static float method_15362(float v) { return (float) Math.cos(v); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }

    /** HSV in 0..1 to packed RGB. */
    public static int method_15369(float h, float s, float v) {
        return java.awt.Color.HSBtoRGB(h, s, v) & 0xFFFFFF;
    }
}
