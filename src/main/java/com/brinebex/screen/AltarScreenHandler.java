/*
 * Runs the altar's two-slot offering screen. Any change to the offering inventory calls
 * updateResult, which puts one summon item in the result slot once the required item reaches COST,
 * or clears it otherwise. Slot 0 is the offering, slot 1 the result, and indices from 2 up are the
 * player's inventory, which quick-move relies on. Closing returns the offering to the player; the
 * recomputed result is not returned.
 */
package com.brinebex.screen;

import com.brinebex.WorldEvil;
import com.brinebex.registry.ModItems;
import com.brinebex.registry.ModScreenHandlers;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Altar offering: slot 0 takes the offering, slot 1 shows the summon item once the offering
 * holds {@link #COST} of the evil's item. Taking the result spends the offering.
 */
public class AltarScreenHandler extends class_1703 {
    public static final int COST = 15;

    /** Null on the client, which only shows what the server syncs. */
    private final WorldEvil evil;
    /**
     * Overriding the change hook makes every insert, removal or count change in slot 0 recompute
     * the result at once.
     */
    private final class_1277 offering = new class_1277(1) {
        @Override
        public void method_5431() {
            super.method_5431();
            AltarScreenHandler.this.updateResult();
        }
    };
    private final class_1277 result = new class_1277(1);

    public AltarScreenHandler(int syncId, class_1661 inv) {
        this(syncId, inv, null);
    }

    public AltarScreenHandler(int syncId, class_1661 inv, WorldEvil evil) {
        super(ModScreenHandlers.ALTAR, syncId);
        this.evil = evil;
        this.method_7621(new class_1735(offering, 0, 49, 35));
        this.method_7621(new class_1735(result, 0, 109, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // COST is removed before super, and that removal fires the offering's change hook,
                // which recomputes the result from what is left. For example, 32 items drop to 17
                // and a new reward appears; 20 items drop to 5 and the slot clears.
                offering.method_5434(0, COST);
                super.method_7667(player, stack);
            }
        });
        this.method_61624(inv, 8, 84);
    }

    private void updateResult() {
        if (evil == null) return;
        // Any evil other than CORRUPTION takes the second item and gives BLOODY_SPINE.
        class_1792 wanted = evil == WorldEvil.CORRUPTION ? class_1802.field_8511 : class_1802.field_8606;
        class_1792 reward = evil == WorldEvil.CORRUPTION ? ModItems.ROTTEN_WORM_FOOD : ModItems.BLOODY_SPINE;
        class_1799 stack = offering.method_5438(0);
        result.method_5447(0, stack.method_31574(wanted) && stack.method_7947() >= COST
                ? new class_1799(reward) : class_1799.field_8037);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 moved = stack.method_7972();
        // Altar slots go to the player's inventory, inventory stacks go to the offering.
        boolean done = index < 2
                ? this.method_7616(stack, 2, this.field_7761.size(), true)
                : this.method_7616(stack, 0, 1, false);
        if (!done) return class_1799.field_8037;
        // For the result slot, the take hook runs so the offering is charged exactly as a normal
        // click would charge it.
        if (index == 1) {
            slot.method_7667(player, moved);
        } else if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        this.method_7607(player, offering);
    }
}
