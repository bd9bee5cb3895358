// Stand-in for Minecraft's KeyBinding (class_304): only what the mod calls.
package net.minecraft;

public class class_304 {
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Stand-in: the player presses the key once. */
    public void press() {
        timesPressed++;
    }
}
