// Stand-in for Minecraft's RenderLayer (class_1921): only what the mod calls.
package net.minecraft;

/**
 * Only three named layers with no rendering state, unlike Minecraft's.
 */
public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout"), CUTOUT_MIPPED = new class_1921("cutout_mipped"),
            TRANSLUCENT = new class_1921("translucent");
    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    public static class_1921 method_23581() {
        return CUTOUT;
    }

    public static class_1921 method_23579() {
        return CUTOUT_MIPPED;
    }

    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        return name;
    }
}
