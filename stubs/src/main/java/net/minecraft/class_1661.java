// Stand-in for Minecraft's PlayerInventory (class_1661): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    // Host type is DefaultedList; a fixed-size list of stacks behaves the same for callers.
    public final List<class_1799> field_7547 = stacks(36), field_7548 = stacks(4), field_7544 = stacks(1);
    public int field_7545;

    public class_1661(class_1657 player) {}

    private static List<class_1799> stacks(int size) { return new ArrayList<>(Collections.nCopies(size, class_1799.field_8037)); }

    // Slots 0-35 main, 36-39 armor, 40 offhand, as the host numbers them.
    private List<class_1799> listOf(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }

    private int indexOf(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override
    public int method_5439() { return 41; }

    @Override
    public class_1799 method_5438(int slot) { return listOf(slot).get(indexOf(slot)); }

    @Override
    public void method_5447(int slot, class_1799 stack) { listOf(slot).set(indexOf(slot), stack); }

    @Override
    public class_1799 method_5434(int slot, int amount) { return method_5438(slot).method_7971(amount); }

    @Override
    public class_1799 method_5441(int slot) { return listOf(slot).set(indexOf(slot), class_1799.field_8037); }

    @Override
    public void method_5431() {}

    // Fills matching main stacks first, then empty main slots; the given stack shrinks by what went in.
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 here = field_7547.get(i);
            if (!here.method_7960() && class_1799.method_31577(here, stack)) {
                int move = Math.max(0, Math.min(stack.method_7947(), here.method_7914() - here.method_7947()));
                here.method_7933(move);
                stack.method_7934(move);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) field_7547.set(i, stack.method_7971(stack.method_7947()));
        }
        return stack.method_7947() < before;
    }
}
