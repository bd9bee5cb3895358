// Stand-in for Minecraft's EnumProperty (class_2754): only what the mod calls.
package net.minecraft;

import java.util.List;

public final class class_2754<T extends Enum<T>> extends class_2769<T> {
    private class_2754(String name, List<T> values) { super(name, values); }

    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, List.of(type.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T>> class_2754<T> method_11849(String name, Class<T> type, T... values) {
        // Accepts no values, where Minecraft's EnumProperty throws IllegalArgumentException.
        return new class_2754<>(name, List.of(values));
    }
}
