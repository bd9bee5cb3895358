// Stand-in for Minecraft's ChunkPos (class_1923): only what the mod calls.
package net.minecraft;

public class class_1923 {
    public final int field_9181, field_9180;

    public class_1923(int x, int z) {
        field_9181 = x;
        field_9180 = z;
    }

    public class_1923(class_2338 p) { this(p.method_10263() >> 4, p.method_10260() >> 4); }

    public static long method_8331(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }

    public static int method_8325(long packed) { return (int) packed; }

    public static int method_8332(long packed) { return (int) (packed >>> 32); }

    public long method_8324() { return method_8331(field_9181, field_9180); }

    public int method_33940() { return (field_9181 << 4) + 8; }

    public int method_33942() { return (field_9180 << 4) + 8; }

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }

    @Override public int hashCode() { return Long.hashCode(method_8324()); }
}
