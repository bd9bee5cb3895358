package com.brinebex.handler;

import com.brinebex.registry.ModItems;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

/**
 * Wires the full-set bonuses of the three armored sets:
 *
 * <ul>
 *   <li>shadow — extra move speed and a chance of a boosted melee hit;</li>
 *   <li>crimson — extra melee damage and a slow passive regeneration;</li>
 *   <li>hallowed — on a cooldown, one incoming hit is cancelled entirely.</li>
 * </ul>
 */
public final class ArmorSetBonusHandler {
    private ArmorSetBonusHandler() {
    }

    private static final class_2960 SHADOW_SPEED_ID = class_2960.method_60655("brinebex", "shadow_set_speed");
    private static final class_2960 SHADOW_CRIT_ID = class_2960.method_60655("brinebex", "shadow_crit");
    private static final class_2960 CRIMSON_ATTACK_ID = class_2960.method_60655("brinebex", "crimson_set_attack");

    /** Chance a shadow-set swing is its next critical hit. */
    public static final float SHADOW_CRIT_CHANCE = 0.15F;

    /** Multiplied onto normal ground speed while the whole shadow set is worn. */
    public static final float SHADOW_SPEED_BONUS = 0.15F;

    /** Flat extra melee damage for the crimson set. */
    public static final double CRIMSON_EXTRA_DAMAGE = 2.0D;
    /** How often crimson regeneration ticks: every 2.5s heals one point. */
    public static final int CRIMSON_REGEN_INTERVAL = 50;

    /** Minimum ticks between hallowed warding bursts. */
    public static final int HOLY_PROTECTION_COOLDOWN = 500;

    /** Players whose pending shadow crit must be stripped off on the next server tick. */
    private static final Set<UUID> PENDING_CRIT_CLEANUP = new HashSet<>();
    /** Game tick at which each player's hallowed ward is available again. */
    private static final Map<UUID, Long> HOLY_PROTECTION_READY_AT = new HashMap<>();

    /** Registers the tick, damage and attack hooks. Called once during mod init. */
    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(ArmorSetBonusHandler::tick);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(ArmorSetBonusHandler::onDamage);
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Runs only server-side and not for spectators (the hook runs before the host's
            // spectator check), and the random roll is made only for players wearing the full
            // shadow set.
            if (!world.field_9236 && !player.method_7325()
                    && wearingFullSet(player, ModItems.SHADOW_HELMET, ModItems.SHADOW_CHESTPLATE,
                    ModItems.SHADOW_LEGGINGS, ModItems.SHADOW_BOOTS)
                    && player.method_59922().method_43057() < SHADOW_CRIT_CHANCE) {
                class_1324 attack = player.method_5996(class_5134.field_23721);
                // Skipping when the id is already present keeps a second swing within one tick
                // from adding it twice.
                if (attack != null && !attack.method_6196(SHADOW_CRIT_ID)) {
                    attack.method_26835(new class_1322(SHADOW_CRIT_ID, 0.5D, class_1322.class_1323.field_6331));
                    // The boost stays on the attribute until the next server tick strips it, so it
                    // covers the hit of this swing.
                    PENDING_CRIT_CLEANUP.add(player.method_5667());
                    // Crit particles on the target.
                    player.method_7277(entity);
                    world.method_8396(null, player.method_24515(), class_3417.field_15016, class_3419.field_15248,
                            1.0F, 1.0F);
                }
            }
            // Every path returns this same result, so the hook never cancels or claims the attack
            // itself.
            return class_1269.field_5811;
        });
    }

    private static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            // Removing here and clearing the whole set afterwards means no id outlives one tick,
            // even for a player who left before this sweep.
            if (PENDING_CRIT_CLEANUP.remove(player.method_5667())) {
                class_1324 attack = player.method_5996(class_5134.field_23721);
                if (attack != null) {
                    attack.method_6200(SHADOW_CRIT_ID);
                }
            }

            boolean shadow = wearingFullSet(player, ModItems.SHADOW_HELMET, ModItems.SHADOW_CHESTPLATE,
                    ModItems.SHADOW_LEGGINGS, ModItems.SHADOW_BOOTS);
            boolean crimson = wearingFullSet(player, ModItems.CRIMSON_HELMET, ModItems.CRIMSON_CHESTPLATE,
                    ModItems.CRIMSON_LEGGINGS, ModItems.CRIMSON_BOOTS);

            // Re-run every tick; applyModifier changes nothing when the state already matches, so
            // a bonus appears or goes within one tick of the set changing.
            applyModifier(player.method_5996(class_5134.field_23719), shadow, SHADOW_SPEED_ID,
                    SHADOW_SPEED_BONUS, class_1322.class_1323.field_6331);
            applyModifier(player.method_5996(class_5134.field_23721), crimson, CRIMSON_ATTACK_ID,
                    CRIMSON_EXTRA_DAMAGE, class_1322.class_1323.field_6328);

            // Keyed to the server tick count, so all crimson wearers heal on the same tick, once
            // per 50 ticks; nothing happens at full health or when dead.
            if (crimson && server.method_3780() % CRIMSON_REGEN_INTERVAL == 0
                    && player.method_6032() < player.method_6063() && player.method_5805()) {
                player.method_6025(1.0F);
            }
        }
        PENDING_CRIT_CLEANUP.clear();
        forgetDepartedPlayers(server);
    }

    private static boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        if (!(entity instanceof class_3222 player)) {
            return true;
        }
        // Sources in this tag get through without spending the ward's cooldown.
        if (source.method_48789(class_8103.field_42242)) {
            return true;
        }
        if (!wearingFullSet(player, ModItems.HALLOWED_HELMET, ModItems.HALLOWED_CHESTPLATE,
                ModItems.HALLOWED_LEGGINGS, ModItems.HALLOWED_BOOTS)) {
            return true;
        }
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return true;
        }
        long now = server.method_3780();
        Long readyAt = HOLY_PROTECTION_READY_AT.get(player.method_5667());
        // With no entry yet, the first qualifying hit is always warded.
        if (readyAt != null && now < readyAt) {
            return true;
        }
        // The cooldown is stamped before the effects; a ward at tick 1000 makes the next one
        // available at tick 1500.
        HOLY_PROTECTION_READY_AT.put(player.method_5667(), now + HOLY_PROTECTION_COOLDOWN);

        player.method_51469().method_65096(class_2398.field_11207, player.method_23317(), player.method_23323(0.6D),
                player.method_23321(), 30, 0.4D, 0.6D, 0.4D, 0.08D);
        player.method_51469().method_8396(null, player.method_24515(), class_3417.field_14931, class_3419.field_15248,
                0.5F, 1.8F);
        // False cancels this hit; every other path lets it through.
        return false;
    }

    /**
     * Forgets hallowed cooldowns left behind by players who have since left the server. Runs every
     * thirty seconds rather than every tick.
     */
    private static void forgetDepartedPlayers(MinecraftServer server) {
        if (HOLY_PROTECTION_READY_AT.isEmpty() || server.method_3780() % 600L != 0L) {
            return;
        }
        // Only entries whose player is no longer found on the server are dropped; online players
        // keep their running cooldowns.
        HOLY_PROTECTION_READY_AT.keySet()
                .removeIf(uuid -> server.method_3760().method_14602(uuid) == null);
    }

    private static void applyModifier(class_1324 instance, boolean shouldHave, class_2960 id, double value,
                                      class_1322.class_1323 operation) {
        // A player without this attribute gets nothing added or removed.
        if (instance == null) {
            return;
        }
        boolean has = instance.method_6196(id);
        if (shouldHave && !has) {
            instance.method_26835(new class_1322(id, value, operation));
        } else if (!shouldHave && has) {
            instance.method_6200(id);
        }
    }

    private static boolean wearingFullSet(class_1657 player, class_1792 helmet, class_1792 chestplate,
                                          class_1792 leggings, class_1792 boots) {
        // Each slot must hold exactly the given item; three pieces of a set count the same as
        // none.
        return player.method_6118(class_1304.field_6169).method_31574(helmet)
                && player.method_6118(class_1304.field_6174).method_31574(chestplate)
                && player.method_6118(class_1304.field_6172).method_31574(leggings)
                && player.method_6118(class_1304.field_6166).method_31574(boots);
    }
}
