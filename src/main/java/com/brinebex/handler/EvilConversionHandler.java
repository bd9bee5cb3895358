package com.brinebex.handler;

import com.brinebex.WorldEvil;
import com.brinebex.item.EvilSeedsItem;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModTags;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3966;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Converts ordinary mobs into the evil variants, either when they stand on evil ground or when a
 * player uses evil seeds on them.
 *
 * <p>Both ways into an evil run through {@link #targetFor}, so the table is written once. Mobs
 * already tagged as evil are skipped by both paths.
 */
public final class EvilConversionHandler {
    private EvilConversionHandler() {
    }

    /** How often each loaded mob is examined. */
    public static final int PULSE_INTERVAL = 20;

    /** A mob touching evil ground is converted on one pulse in this many. */
    public static final int TOUCH_CONVERT_CHANCE = 12;

    /** Registers the two hooks. Called once during mod init. */
    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(EvilConversionHandler::tick);
        UseEntityCallback.EVENT.register(EvilConversionHandler::onUseEntity);
    }

    private static void tick(class_3218 world) {
        // Phase 20 / 4 = 5 runs on ticks 5, 25, 45 and so on; the flee handler uses phase 10, so
        // the two never scan on the same tick.
        if (world.method_8510() % PULSE_INTERVAL != PULSE_INTERVAL / 4) {
            return;
        }
        for (class_1297 entity : world.method_27909()) {
            if (!(entity instanceof class_1308 mob) || !mob.method_5805()) {
                continue;
            }
            // The tag check comes first, so evil mobs never cost a block lookup or a random draw.
            if (mob.method_5864().method_20210(ModTags.EVIL_MOBS)) {
                continue;
            }
            WorldEvil evil = evilUnderfoot(world, mob);
            // The roll is made only over evil ground: a 1-in-12 chance per pulse, about one
            // conversion per twelve pulses on average.
            if (evil == null || world.method_8409().method_43048(TOUCH_CONVERT_CHANCE) != 0) {
                continue;
            }
            convert(world, mob, evil);
        }
    }

    /** The evil whose ground the mob stands in — feet block first, then the block below. */
    @Nullable
    private static WorldEvil evilUnderfoot(class_3218 world, class_1308 mob) {
        class_2338 at = mob.method_24515();
        for (class_2338 pos : new class_2338[]{at, at.method_10074()}) {
            class_2680 state = world.method_8320(pos);
            // Within one block, corruption is checked before crimson and crimson before hallow; a
            // block in several tags counts as the first match.
            if (state.method_26164(ModTags.CORRUPTION_BLOCKS)) {
                return WorldEvil.CORRUPTION;
            }
            if (state.method_26164(ModTags.CRIMSON_BLOCKS)) {
                return WorldEvil.CRIMSON;
            }
            if (state.method_26164(ModTags.HALLOW_BLOCKS)) {
                return WorldEvil.HALLOW;
            }
        }
        return null;
    }

    // ────────────────────────── player-applied: the seeds ──────────────────────────

    private static class_1269 onUseEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity,
                                          @Nullable class_3966 hitResult) {
        class_1799 stack = player.method_5998(hand);
        // Spectators pass: the hook runs before the host's spectator check.
        if (player.method_7325() || !(stack.method_7909() instanceof EvilSeedsItem seeds)) {
            return class_1269.field_5811;
        }
        // Non-mobs and evil-tagged mobs are passed on untouched, so other use handlers still run.
        if (!(entity instanceof class_1308 mob) || mob.method_5864().method_20210(ModTags.EVIL_MOBS)) {
            return class_1269.field_5811;
        }
        // The client only predicts the outcome; it uses just null versus non-null, and every
        // accepted family yields a type whatever the random draw, so both sides agree.
        if (world instanceof class_3218 serverWorld) {
            // Seeds are used up only when the conversion succeeds, and never for players for whom
            // method_7337 is true.
            if (convert(serverWorld, mob, seeds.getEvil())) {
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
        // Client side: only report whether a conversion would happen, so the hand swings.
        return targetFor(mob.method_5864(), seeds.getEvil(), world, mob.method_24515(), world.method_8409()) != null
                ? class_1269.field_5812 : class_1269.field_5811;
    }

    /** The conversion itself, shared by the seeds and the ground: supply the new body, carry the rest across. */
    private static boolean convert(class_3218 world, class_1308 mob, WorldEvil evil) {
        class_1299<? extends class_1308> target =
                targetFor(mob.method_5864(), evil, world, mob.method_24515(), world.method_8409());
        if (target == null) {
            return false;
        }
        // If the family has no target or the new entity cannot be created, the original mob is
        // left in place and false is returned.
        class_1308 replacement = target.method_5883(world, class_3730.field_16468);
        if (replacement == null) {
            return false;
        }
        // Position and facing are copied before initialization, so the new mob is set up for the
        // block the old one occupied.
        replacement.method_5808(mob.method_23317(), mob.method_23318(), mob.method_23321(), mob.method_36454(), mob.method_36455());
        replacement.method_5943(world, world.method_8404(replacement.method_24515()),
                class_3730.field_16468, null);
        // A custom name is carried over only when the old mob has one.
        if (mob.method_16914()) {
            replacement.method_5665(mob.method_5797());
            replacement.method_5880(mob.method_5807());
        }
        if (mob.method_5947()) {
            replacement.method_5971();
        }
        // The replacement is spawned before the original is removed, and removal comes last so
        // every early return leaves the old mob intact.
        world.method_8649(replacement);
        // No default here; a new WorldEvil constant needs its own particle before this compiles.
        class_2400 particle = switch (evil) {
            case CORRUPTION -> class_2398.field_11214;
            case CRIMSON -> class_2398.field_22248;
            case HALLOW -> class_2398.field_11207;
        };
        world.method_65096(particle, mob.method_23317(), mob.method_23323(0.5D), mob.method_23321(), 24, 0.4D, 0.5D, 0.4D, 0.05D);
        mob.method_31472();
        return true;
    }

    /**
     * The body an evil gives a given vanilla family, or null when it has nothing for that family —
     * in which case the original mob stays exactly as it was. Shared by both conversion paths; any
     * evil other than hallow or crimson is treated as corruption.
     */
    @Nullable
    private static class_1299<? extends class_1308> targetFor(class_1299<?> type, WorldEvil evil,
                                                             class_1937 world, class_2338 pos, class_5819 random) {
        // Branch order matters: a type in several tags gets the first match, so a humanoid under
        // crimson always becomes a face monster.
        if (evil == WorldEvil.HALLOW) {
            if (type.method_20210(ModTags.CONVERTIBLE_HORSES)) {
                return ModEntities.UNICORN;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_SLIMES)) {
                // Slimes under open sky become rainbow slimes.
                return world.method_8311(pos) ? ModEntities.RAINBOW_SLIME : ModEntities.ILLUMINANT_SLIME;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_PHANTOMS)) {
                return ModEntities.PIXIE;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_HUMANOIDS)) {
                return ModEntities.CHAOS_ELEMENTAL;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_BATS)) {
                return ModEntities.ILLUMINANT_BAT;
            }
            return null;
        }
        if (evil == WorldEvil.CRIMSON) {
            if (type.method_20210(ModTags.CONVERTIBLE_HUMANOIDS)) {
                return ModEntities.FACE_MONSTER;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_SPIDERS)) {
                return ModEntities.BLOOD_CRAWLER;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_SQUIDS)) {
                return ModEntities.ICHOR_STICKER;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_PHANTOMS)) {
                return ModEntities.CRIMERA;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_SLIMES)) {
                return ModEntities.CRIMSLIME;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_FLOATY)) {
                return ModEntities.FLOATY_GROSS;
            }
            if (type.method_20210(ModTags.CONVERTIBLE_FROGS)) {
                return ModEntities.HERPLING;
            }
            return null;
        }
        if (type.method_20210(ModTags.CONVERTIBLE_PHANTOMS)) {
            // Under corruption, phantoms and slimes pick one of two bodies by coin flip, so
            // repeated conversions can differ.
            return random.method_43056() ? ModEntities.EATER_OF_SOULS : ModEntities.CORRUPTOR;
        }
        if (type.method_20210(ModTags.CONVERTIBLE_SLIMES)) {
            return random.method_43056() ? ModEntities.CORRUPT_SLIME : ModEntities.SLIMER;
        }
        return null;
    }
}
