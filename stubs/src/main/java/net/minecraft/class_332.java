// Stand-in for Minecraft's DrawContext (class_332): only what the mod calls.
package net.minecraft;

public class class_332 {
    /** Stand-in: the scaled size of an 854x480 window at GUI scale 2. */
    public static final int WIDTH = 427, HEIGHT = 240;

    public int method_51421() {
        return WIDTH;
    }

    public int method_51443() {
        return HEIGHT;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
    }
}
