package com.brinebex.handler;

import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;

import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Vanilla axes have no strip entry for the modded woods, so stripping is added here: right-click an
 * unstripped modded log or wood with an axe and its stripped variant takes its place.
 */
public final class AxeStripHandler {
    private AxeStripHandler() {
    }

    private static Map<class_2248, class_2248> stripMap() {
        // A fresh immutable map is built on every use; blocks outside it leave the click to other
        // handlers.
        return Map.of(
                ModBlocks.EBONLOG, ModBlocks.STRIPPED_EBONLOG,
                ModBlocks.EBONWOOD, ModBlocks.STRIPPED_EBONWOOD,
                ModBlocks.SHADELOG, ModBlocks.STRIPPED_SHADELOG,
                ModBlocks.SHADEWOOD, ModBlocks.STRIPPED_SHADEWOOD
        );
    }

    /** Registers the use-block hook. Called once during mod init. */
    public static void init() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            class_1799 stack = player.method_5998(hand);
            // Spectators pass: the hook runs before the host's spectator check. Any item whose class
            // extends the axe class counts, modded axes included.
            if (player.method_7325() || !(stack.method_7909() instanceof class_1743)) {
                return class_1269.field_5811;
            }
            class_2338 pos = hit.method_17777();
            class_2680 state = world.method_8320(pos);
            class_2248 stripped = stripMap().get(state.method_26204());
            if (stripped == null) {
                return class_1269.field_5811;
            }
            // Played on both sides; the block change and the durability cost happen only on the
            // server.
            world.method_8396(player, pos, class_3417.field_14675, class_3419.field_15245, 1.0F, 1.0F);
            if (!world.field_9236) {
                // The stripped block is built from the old state and the stripped default state,
                // then replaces the block in place.
                class_2680 newState = EvilConverter.copyProperties(state, stripped.method_9564());
                world.method_8652(pos, newState, 3);
                damageAxe(player, stack, hand);
            }
            // Success is returned on both sides, so the client swings and the click goes no
            // further.
            return class_1269.field_5812;
        });
    }

    private static void damageAxe(class_1657 player, class_1799 stack, class_1268 hand) {
        // Any hand other than the main hand is charged to the other hand's slot.
        class_1304 slot = hand == class_1268.field_5808
                ? class_1304.field_6173
                : class_1304.field_6171;
        stack.method_7970(1, player, slot);
    }
}
