// Stand-in for Minecraft's State (class_2688): only what the mod calls.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private Map<Map<class_2769<?>, Comparable<?>>, S> all;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = entries;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        T value = (T) entries.get(property);
        if (value == null) throw new IllegalArgumentException(property + " not in " + field_24739);
        return value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> next = new HashMap<>(entries);
        next.put(property, value);
        S state = all.get(next);
        if (state == null) throw new IllegalArgumentException(property + "=" + value + " not in " + field_24739);
        return state;
    }

    public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }
    public Collection<class_2769<?>> method_28501() { return entries.keySet(); }
    public void method_28496(Map<Map<class_2769<?>, Comparable<?>>, S> states) { this.all = states; }
    /**
     * Entries print through Map.toString as {name=value, ...}, unlike Minecraft's State, which
     * appends [name=value,...] with plain comma separators.
     */
    @Override
    public String toString() { return field_24739 + (entries.isEmpty() ? "" : entries.toString()); }
}
