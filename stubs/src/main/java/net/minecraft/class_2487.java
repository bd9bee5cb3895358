// Stand-in for Minecraft's NbtCompound (class_2487): only what the mod calls.
package net.minecraft;

import java.util.*;

/** Values are Java objects (numbers, booleans as bytes, String, int[], long[]) or nested compounds and lists. */
public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, so the key set iterates in the order of puts; the game's compound
     * uses a HashMap with no set order.
     */
    private final Map<String, Object> entries = new LinkedHashMap<>();

    @Override public byte method_10711() { return 10; }

    public Set<String> method_10541() { return entries.keySet(); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    /**
     * Returns the element just stored; the game's compound returns the element it replaced, or
     * null.
     */
    public class_2520 method_10566(String key, class_2520 e) { entries.put(key, e); return e; }

    public void method_10569(String key, int v) { entries.put(key, v); }

    public void method_10544(String key, long v) { entries.put(key, v); }

    public void method_10548(String key, float v) { entries.put(key, v); }

    public void method_10549(String key, double v) { entries.put(key, v); }

    public void method_10556(String key, boolean v) { entries.put(key, (byte) (v ? 1 : 0)); }

    public void method_10582(String key, String v) { entries.put(key, v); }

    public void method_10564(String key, long[] v) { entries.put(key, v); }

    public void method_25927(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        entries.put(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    private Number num(String key) { return entries.get(key) instanceof Number n ? n : 0; }

    public int method_10550(String key) { return num(key).intValue(); }

    public long method_10537(String key) { return num(key).longValue(); }

    public float method_10583(String key) { return num(key).floatValue(); }

    public double method_10574(String key) { return num(key).doubleValue(); }

    public boolean method_10577(String key) { return num(key).byteValue() != 0; }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public long[] method_10565(String key) { return entries.get(key) instanceof long[] a ? a : new long[0]; }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499();
    }

    public boolean method_25928(String key) { return entries.get(key) instanceof int[] a && a.length == 4; }

    public UUID method_25926(String key) {
        int[] a = (int[]) entries.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
