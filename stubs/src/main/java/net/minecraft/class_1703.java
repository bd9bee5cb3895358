// Stand-in for Minecraft's ScreenHandler (class_1703): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final class_3917<?> field_17493;
    private class_1799 field_29205 = class_1799.field_8037;

    /**
     * The sync id is dropped, while Minecraft's handler keeps it to pair client and server
     * screens.
     */
    protected class_1703(class_3917<?> type, int syncId) {
        this.field_17493 = type;
    }

    public class_3917<?> method_17358() { return field_17493; }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    // The 27 main slots, then the 9 hotbar slots below them, laid out as the host does.
    protected void method_61624(class_1263 playerInventory, int left, int top) {
        for (int i = 0; i < 36; i++) {
            int row = i < 27 ? i / 9 : 3;
            method_7621(new class_1735(playerInventory, i < 27 ? i + 9 : i - 27, left + i % 9 * 18, top + row * 18 + (row == 3 ? 4 : 0)));
        }
    }

    protected void method_7607(class_1657 player, class_1263 inventory) {
        // Leftovers are not dropped in the world as Minecraft does.
        for (int i = 0; i < inventory.method_5439(); i++) player.method_31548().method_7394(inventory.method_5441(i));
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    // The cursor stack goes back to the player's inventory.
    public void method_7595(class_1657 player) {
        // A cursor stack that does not fit is not dropped, unlike Minecraft.
        player.method_31548().method_7394(field_29205);
        field_29205 = class_1799.field_8037;
    }

    public class_1799 method_34255() { return field_29205; }

    // Merges stack into slots [start, end): matching stacks first, then empty ones.
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        int before = stack.method_7947();
        for (int pass = 0; pass < 2; pass++) {
            for (int k = start; k < end && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - (k - start) : k);
                if (slot.method_7681() == (pass == 0)) slot.method_32755(stack, stack.method_7947());
            }
        }
        return stack.method_7947() != before;
    }

    // Pick up / place with the cursor (button 0 whole stack, 1 half or one) and shift-click quick move.
    public void method_7593(int index, int button, class_1713 action, class_1657 player) {
        if (action == class_1713.field_7794) {
            method_7601(player, index);
            return;
        }
        // Other actions and outside clicks do nothing, unlike Minecraft, which also handles swap,
        // clone, throw and drag.
        if (action != class_1713.field_7790 || index < 0) return;
        class_1735 slot = field_7761.get(index);
        class_1799 held = slot.method_7677();
        if (field_29205.method_7960()) {
            if (held.method_7960() || !slot.method_7674(player)) return;
            field_29205 = slot.method_7671(button == 0 ? held.method_7947() : (held.method_7947() + 1) / 2);
            slot.method_7667(player, field_29205);
        } else if (held.method_7960() || class_1799.method_31577(held, field_29205)) {
            slot.method_32755(field_29205, button == 0 ? field_29205.method_7947() : 1);
        } else if (slot.method_7680(field_29205) && slot.method_7674(player)) {
            slot.method_53512(field_29205);
            field_29205 = held;
        }
    }
}
