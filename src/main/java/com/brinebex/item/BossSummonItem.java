/*
 * Holding this item and using it summons the boss tied to the WorldEvil it was built with, through
 * the matching BossSummons call at a point above the player. Summoning and consuming only run on a
 * class_3218 world. On any other world the method skips both steps and still returns field_5812. A
 * failed summon sends a message and returns field_5814 without using up the item.
 */
package com.brinebex.item;

import com.brinebex.WorldEvil;
import com.brinebex.boss.BossSummons;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class BossSummonItem extends class_1792 {
    /**
     * Chooses the boss summoned in method_7836; the three factories below set it to CORRUPTION,
     * CRIMSON or HALLOW.
     */
    private final WorldEvil evil;

    public BossSummonItem(class_1792.class_1793 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    /** Rotten Worm Food — summons the Eater of Worlds. */
    public static BossSummonItem wormFood(class_1792.class_1793 settings) {
        return new BossSummonItem(settings, WorldEvil.CORRUPTION);
    }

    /** Bloody Spine — summons the Brain of Cthulhu. */
    public static BossSummonItem bloodySpine(class_1792.class_1793 settings) {
        return new BossSummonItem(settings, WorldEvil.CRIMSON);
    }

    /** Gelatin Crystal — summons the Queen Slime. */
    public static BossSummonItem gelatinCrystal(class_1792.class_1793 settings) {
        return new BossSummonItem(settings, WorldEvil.HALLOW);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world instanceof class_3218 serverWorld) {
            // Only the HALLOW branch can report failure, because summonQueenSlime returns a
            // boolean. The other two branches always yield true. The Eater of Worlds and Queen
            // Slime spawn 2 blocks above player.method_19538(), and the Brain of Cthulhu spawns 3
            // above.
            boolean summoned = switch (evil) {
                case CORRUPTION -> {
                    BossSummons.summonEaterOfWorlds(serverWorld, player.method_19538().method_1031(0, 2, 0));
                    yield true;
                }
                case CRIMSON -> {
                    BossSummons.summonBrainOfCthulhu(serverWorld, player.method_19538().method_1031(0, 3, 0));
                    yield true;
                }
                case HALLOW -> BossSummons.summonQueenSlime(serverWorld, player.method_19538().method_1031(0, 2, 0));
            };
            // A failed HALLOW summon always shows the brinebex.boss.queen_slime.wrong_biome key,
            // since it is the only branch that can yield false.
            if (!summoned) {
                player.method_7353(class_2561.method_43471("brinebex.boss.queen_slime.wrong_biome"), true);
                return class_1269.field_5814;
            }
            // One item is taken from the held stack unless player.method_31549().field_7477 is
            // set.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return class_1269.field_5812;
    }
}
