// Stand-in for Minecraft's Random (class_5819): only what the mod calls.
package net.minecraft;

/**
 * Extends java.util.Random, whereas Minecraft's Random is its own interface.
 */
public class class_5819 extends java.util.Random {
    private class_5819(long seed) { super(seed); }

    public static class_5819 method_43047() { return new class_5819(System.nanoTime()); }

    public static class_5819 method_43049(long seed) { return new class_5819(seed); }

    public int method_43048(int bound) { return nextInt(bound); }

    public long method_43055() { return nextLong(); }

    public boolean method_43056() { return nextBoolean(); }

    public float method_43057() { return nextFloat(); }

    public double method_43058() { return nextDouble(); }
}
