/*
 * Using this item on a block converts that block to the item's WorldEvil through EvilConverter,
 * then converts one convertible block diagonally below it. It also plays a sound, shows a particle
 * burst and consumes one seed. EvilConverter.getConversion acts as the gate: a block with no
 * conversion for this evil gets field_5811, and nothing changes.
 */
package com.brinebex.item;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class EvilSeedsItem extends class_1792 {
    private final WorldEvil evil;

    public EvilSeedsItem(class_1792.class_1793 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    public WorldEvil getEvil() {
        return evil;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2248 origin = world.method_8320(pos).method_26204();
        // This check runs on every world, so a block that cannot convert returns field_5811 on
        // both sides and no seed is spent.
        if (EvilConverter.getConversion(origin, evil) == null) {
            return class_1269.field_5811;
        }
        if (world instanceof class_3218 serverWorld) {
            // The clicked block converts, then one of its lower diagonal
            // neighbours converts as well.
            EvilConverter.convert(serverWorld, pos, this.evil);
            this.seedRoot(serverWorld, pos);
            serverWorld.method_8396(null, pos, class_3417.field_33433, class_3419.field_15245, 1.0f, 0.6f);
            // Each of the three evils gets its own particle type. The switch covers every
            // WorldEvil constant used in these files.
            class_2400 particle = switch (evil) {
                case CORRUPTION -> class_2398.field_11214;
                case CRIMSON -> class_2398.field_22248;
                case HALLOW -> class_2398.field_11207;
            };
            // Spawns 24 particles centred above the block's top face, at x+0.5, y+1.0, z+0.5,
            // spread 0.4 on each axis.
            serverWorld.method_65096(particle, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 24, 0.4, 0.4, 0.4, 0.02);
            class_1657 player = context.method_8036();
            // context.method_8036() can be null. In that case the seed is always consumed;
            // otherwise field_7477 on the player skips the cost.
            if (player == null || !player.method_31549().field_7477) {
                context.method_8041().method_7934(1);
            }
        }
        return class_1269.field_5812;
    }

    /** Converts the first convertible diagonal below the clicked block, starting at a random corner. */
    private void seedRoot(class_3218 world, class_2338 origin) {
        // Worked example: start 2 tries corners 2, 3, 0, 1, giving offsets (-1,-1,+1), (-1,-1,-1),
        // (+1,-1,+1), (+1,-1,-1). The first convertible one is converted and the rest are skipped.
        // If none qualify, nothing happens.
        int start = world.method_8409().method_43048(4);
        for (int i = 0; i < 4; i++) {
            int corner = (start + i) % 4;
            class_2338 stem = origin.method_10069(
                corner < 2 ? 1 : -1,
                -1,
                corner % 2 == 0 ? 1 : -1);
            if (EvilConverter.getConversion(world.method_8320(stem).method_26204(), evil) != null) {
                EvilConverter.convert(world, stem, evil);
                return;
            }
        }
    }
}
