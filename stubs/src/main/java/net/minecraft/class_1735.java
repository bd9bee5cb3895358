// Stand-in for Minecraft's Slot (class_1735): only what the mod calls.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int field_7875;

    /**
     * The screen position x and y is dropped, while Minecraft's slot keeps it for drawing.
     */
    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.field_7875 = index;
    }

    public class_1799 method_7677() { return field_7871.method_5438(field_7875); }

    public boolean method_7681() { return !method_7677().method_7960(); }

    public boolean method_7680(class_1799 stack) { return true; }

    public boolean method_7674(class_1657 player) { return true; }

    public void method_53512(class_1799 stack) {
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    public void method_7668() { field_7871.method_5431(); }

    public int method_7676(class_1799 stack) { return Math.min(field_7871.method_5444(), stack.method_7914()); }

    public class_1799 method_7671(int amount) { return field_7871.method_5434(field_7875, amount); }

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }

    // Moves up to count items of stack into this slot; returns what is left of stack.
    public class_1799 method_32755(class_1799 stack, int count) {
        class_1799 here = method_7677();
        if (stack.method_7960() || !method_7680(stack) || !here.method_7960() && !class_1799.method_31577(here, stack)) {
            return stack;
        }
        int move = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - here.method_7947());
        if (move <= 0) return stack;
        if (here.method_7960()) {
            method_53512(stack.method_7971(move));
        } else {
            here.method_7933(move);
            stack.method_7934(move);
            method_7668();
        }
        return stack;
    }
}
