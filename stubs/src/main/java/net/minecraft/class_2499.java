// Stand-in for Minecraft's NbtList (class_2499): only what the mod calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    @Override public byte method_10711() { return 9; }

    @Override public class_2520 get(int i) { return items.get(i); }

    @Override public int size() { return items.size(); }

    @Override public class_2520 set(int i, class_2520 e) { return items.set(i, e); }

    /**
     * Mixed types are accepted; the game's list throws on a type mismatch.
     */
    @Override public void add(int i, class_2520 e) { items.add(i, e); }

    @Override public class_2520 remove(int i) { return items.remove(i); }

    public class_2487 method_10602(int i) { return i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }
}
