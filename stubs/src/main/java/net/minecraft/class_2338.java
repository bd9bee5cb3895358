// Stand-in for Minecraft's BlockPos (class_2338): only what the mod calls.
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public static class_2338 method_49638(class_2374 p) { return method_49637(p.method_10216(), p.method_10214(), p.method_10215()); }

    public static class_2338 method_10092(long l) { return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }

    public long method_10063() {
        return (field_11175 & 0x3FFFFFFL) << 38 | (field_11173 & 0x3FFFFFFL) << 12 | field_11174 & 0xFFFL;
    }

    /**
     * Always builds a new position, even for a zero offset, where the game's add returns the same
     * instance.
     */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(field_11175 + dx, field_11174 + dy, field_11173 + dz);
    }

    public class_2338 method_10093(class_2350 d) { return method_10069(d.method_10148(), d.method_10164(), d.method_10165()); }

    public class_2338 method_10084() { return method_10069(0, 1, 0); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }

        public class_2339(int x, int y, int z) { super(x, y, z); }

        public class_2339 method_10103(int x, int y, int z) {
            field_11175 = x;
            field_11174 = y;
            field_11173 = z;
            return this;
        }

        public class_2339 method_10100(int dx, int dy, int dz) {
            return method_10103(field_11175 + dx, field_11174 + dy, field_11173 + dz);
        }
    }
}
