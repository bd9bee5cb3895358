// Stand-in for Minecraft's Identifier (class_2960): only what the mod calls.
package net.minecraft;

/** Components carry the host's getter names: method_12836 namespace, method_12832 path. */
public record class_2960(String method_12836, String method_12832) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }

    public static class_2960 method_60654(String id) {
        int i = id.indexOf(':');
        return i < 0 ? method_60656(id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }

    /** Null when the string is not a valid id. */
    public static class_2960 method_12829(String id) {
        return id != null && id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? method_60654(id) : null;
    }

    @Override public String toString() { return method_12836 + ":" + method_12832; }
}
