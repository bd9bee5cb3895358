// Stand-in for Minecraft's SimpleInventory (class_1277): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1277 implements class_1263 {
    public final List<class_1799> field_5828;

    public class_1277(int size) { this.field_5828 = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037)); }

    @Override
    public int method_5439() { return field_5828.size(); }

    @Override
    public class_1799 method_5438(int slot) { return field_5828.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = field_5828.get(slot).method_7971(amount);
        if (!taken.method_7960()) method_5431();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) { return field_5828.set(slot, class_1799.field_8037); }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_5828.set(slot, stack);
        method_5431();
    }

    /**
     * Empty here; SimpleInventory's version notifies its registered listeners.
     */
    @Override
    public void method_5431() {}
}
