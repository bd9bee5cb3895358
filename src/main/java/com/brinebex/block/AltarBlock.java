/*
 * A block that opens an offering screen for one world evil when used, with the evil fixed per
 * block instance.
 */
package com.brinebex.block;

import com.brinebex.WorldEvil;
import com.brinebex.screen.AltarScreenHandler;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

/** Demon and crimson altars: using one opens the offering screen of its evil. */
public class AltarBlock extends class_2248 {
    /**
     * Set once in the constructor and passed to every screen handler this block opens.
     */
    private final WorldEvil evil;

    public AltarBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server side opens the menu; both sides return the same result.
        if (!world.field_9236) {
            // The factory builds the handler with this altar's evil, and the block's own name is
            // the screen title.
            player.method_17355(new class_747((syncId, inv, p) -> new AltarScreenHandler(syncId, inv, evil), this.method_9518()));
        }
        return class_1269.field_5812;
    }
}
