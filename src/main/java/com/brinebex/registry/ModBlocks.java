/*
 * Registers each block while the class initialises. Every static field calls a helper that builds
 * fresh settings, hands them to a factory and registers the block under the mod's id; all but
 * GELATIN_CRYSTAL also get a block item with the same id. Fields run in declaration order, so
 * anything a factory uses, such as EVIL_TREE, must be declared above its users. register() has no
 * body; calling it only forces the class to load. EvilConverter and the spreading blocks refer to
 * these fields.
 */
package com.brinebex.registry;

import com.brinebex.BrineBex;
import com.brinebex.WorldEvil;
import com.brinebex.block.AltarBlock;
import com.brinebex.block.CursedFireBlock;
import com.brinebex.block.EvilPlantBlock;
import com.brinebex.block.SpreadingBlock;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2323;
import net.minecraft.class_2378;
import net.minecraft.class_2386;
import net.minecraft.class_2397;
import net.minecraft.class_2420;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2533;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5542;
import net.minecraft.class_6808;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;
import net.minecraft.class_8813;

/** Every block of the mod. Loading the class registers them, each with a block item. */
public final class ModBlocks {
    private ModBlocks() {}

    /** Evil saplings grow a plain oak; the spreading ground turns it afterwards. */
    private static final class_8813 EVIL_TREE = new class_8813("brinebex_evil",
            Optional.empty(), Optional.of(class_6808.field_35905), Optional.empty());

    // Corruption
    public static final class_2248 CORRUPT_GRASS = spreading("corrupt_grass", WorldEvil.CORRUPTION, 0.6F);
    /**
     * Stone-type ground uses strength 1.5 against 0.6 for grass; spreading gives each its evil.
     */
    public static final class_2248 EBONSTONE = spreading("ebonstone", WorldEvil.CORRUPTION, 1.5F);
    public static final class_2248 PURPLE_ICE = ice("purple_ice");
    public static final class_2248 EBONCACTUS = block("eboncactus", class_2266::new, strength(0.4F).method_9640());
    /**
     * Logs, wood and their stripped forms are all class_2465 at strength 2. Only the unstripped
     * ones have entries in EvilConverter's table; the stripped ones are only listed there as evil
     * blocks.
     */
    public static final class_2248 EBONLOG = pillar("ebonlog");
    public static final class_2248 EBONWOOD = pillar("ebonwood");
    public static final class_2248 STRIPPED_EBONLOG = pillar("stripped_ebonlog");
    public static final class_2248 STRIPPED_EBONWOOD = pillar("stripped_ebonwood");
    public static final class_2248 EBONLEAVES = leaves("ebonleaves");
    /**
     * Uses EVIL_TREE, which must stay declared above every sapling because static fields
     * initialise in order; all three saplings share it.
     */
    public static final class_2248 EBONSAPLING = block("ebonsapling", s -> new class_2473(EVIL_TREE, s), plant());
    public static final class_2248 EBONPLANKS_DOOR = door("ebonplanks_door");
    public static final class_2248 EBONPLANKS_TRAPDOOR = trapdoor("ebonplanks_trapdoor");
    /**
     * Thorns and deathweed share EvilPlantBlock, built from the settings alone.
     */
    public static final class_2248 CORRUPTION_THORNS = block("corruption_thorns", EvilPlantBlock::new, plant());
    /**
     * Each evil mushroom passes its own class_6808 constant to class_2420.
     */
    public static final class_2248 VILE_MUSHROOM = block("vile_mushroom", s -> new class_2420(class_6808.field_35903, s), plant());
    /**
     * Plant settings plus method_9631 returning 15 for every state.
     */
    public static final class_2248 CURSED_FIRE = block("cursed_fire", CursedFireBlock::new, plant().method_9631(s -> 15));
    public static final class_2248 CORRUPTION_ALTAR = block("corruption_altar", s -> new AltarBlock(s, WorldEvil.CORRUPTION), strength(5.0F).method_22488());
    /**
     * A plain class_2248 with nothing beyond its settings; the heart below is built the same way.
     */
    public static final class_2248 SHADOW_ORB = block("shadow_orb", class_2248::new, strength(2.0F).method_22488().method_9631(s -> 10));

    // Crimson
    public static final class_2248 CRIMSON_GRASS = spreading("crimson_grass", WorldEvil.CRIMSON, 0.6F);
    public static final class_2248 CRIMSTONE = spreading("crimstone", WorldEvil.CRIMSON, 1.5F);
    public static final class_2248 RED_ICE = ice("red_ice");
    public static final class_2248 SHADECACTUS = block("shadecactus", class_2266::new, strength(0.4F).method_9640());
    public static final class_2248 SHADELOG = pillar("shadelog");
    public static final class_2248 SHADEWOOD = pillar("shadewood");
    public static final class_2248 STRIPPED_SHADELOG = pillar("stripped_shadelog");
    public static final class_2248 STRIPPED_SHADEWOOD = pillar("stripped_shadewood");
    public static final class_2248 SHADELEAVES = leaves("shadeleaves");
    public static final class_2248 SHADESAPLING = block("shadesapling", s -> new class_2473(EVIL_TREE, s), plant());
    public static final class_2248 SHADEPLANKS_DOOR = door("shadeplanks_door");
    public static final class_2248 SHADEPLANKS_TRAPDOOR = trapdoor("shadeplanks_trapdoor");
    public static final class_2248 CRIMSON_THORNS = block("crimson_thorns", EvilPlantBlock::new, plant());
    public static final class_2248 VICIOUS_MUSHROOM = block("vicious_mushroom", s -> new class_2420(class_6808.field_35904, s), plant());
    public static final class_2248 DEATHWEED = block("deathweed", EvilPlantBlock::new, plant());
    public static final class_2248 CRIMSON_ALTAR = block("crimson_altar", s -> new AltarBlock(s, WorldEvil.CRIMSON), strength(5.0F).method_22488());
    public static final class_2248 CRIMSON_HEART = block("crimson_heart", class_2248::new, strength(2.0F).method_22488().method_9631(s -> 10));

    // Hallow
    public static final class_2248 HALLOWED_GRASS = spreading("hallowed_grass", WorldEvil.HALLOW, 0.6F);
    public static final class_2248 PEARLSTONE = spreading("pearlstone", WorldEvil.HALLOW, 1.5F);
    public static final class_2248 PINK_ICE = ice("pink_ice");
    public static final class_2248 PEARLCACTUS = block("pearlcactus", class_2266::new, strength(0.4F).method_9640());
    /**
     * Hallow declares no log or wood, and EvilConverter's table likewise holds null in the Hallow
     * slot for logs, wood, thorns and mushrooms, so those stay unchanged there.
     */
    public static final class_2248 PEARLLEAVES = leaves("pearlleaves");
    public static final class_2248 PEARLSAPLING = block("pearlsapling", s -> new class_2473(EVIL_TREE, s), plant());
    public static final class_2248 PEARLPLANKS_DOOR = door("pearlplanks_door");
    public static final class_2248 PEARLPLANKS_TRAPDOOR = trapdoor("pearlplanks_trapdoor");
    /**
     * Both crystal blocks share crystal and crystalSettings; only this one gets a block item.
     */
    public static final class_2248 CRYSTAL_SHARD = block("crystal_shard", ModBlocks::crystal, crystalSettings());
    // No block item: the gelatin_crystal item id is the Queen Slime summon.
    public static final class_2248 GELATIN_CRYSTAL = bare("gelatin_crystal", ModBlocks::crystal, crystalSettings());

    /** Loading this class registered everything; called first from BrineBex. */
    public static void register() {}

    /**
     * Each call starts from new settings, so methods chained onto the result never reach another
     * block.
     */
    private static class_4970.class_2251 strength(float strength) {
        return class_4970.class_2251.method_9637().method_9632(strength);
    }

    /**
     * Shared base for saplings, thorns, mushrooms and cursed fire; like strength it is new on each
     * call, but it sets no strength.
     */
    private static class_4970.class_2251 plant() {
        return class_4970.class_2251.method_9637().method_9634().method_9618().method_9640();
    }

    private static class_4970.class_2251 crystalSettings() {
        return strength(1.5F).method_22488().method_9631(s -> 5);
    }

    /**
     * The two floats go to class_5542 unchanged for both crystals.
     */
    private static class_5542 crystal(class_4970.class_2251 settings) {
        return new class_5542(7.0F, 3.0F, settings);
    }

    /**
     * SpreadingBlock is constructed with its evil, so each ground block carries the evil it
     * belongs to.
     */
    private static class_2248 spreading(String name, WorldEvil evil, float strength) {
        return block(name, s -> new SpreadingBlock(s, evil), strength(strength));
    }

    private static class_2248 pillar(String name) {
        return block(name, class_2465::new, strength(2.0F));
    }

    private static class_2248 leaves(String name) {
        return block(name, class_2397::new, strength(0.2F).method_9640().method_22488());
    }

    private static class_2248 ice(String name) {
        return block(name, class_2386::new, strength(0.5F).method_9628(0.98F).method_9640().method_22488());
    }

    /**
     * Doors and trapdoors use the same class_8177 constant and strength 3.
     */
    private static class_2248 door(String name) {
        return block(name, s -> new class_2323(class_8177.field_42823, s), strength(3.0F).method_22488());
    }

    private static class_2248 trapdoor(String name) {
        return block(name, s -> new class_2533(class_8177.field_42823, s), strength(3.0F).method_22488());
    }

    /**
     * Registers the block first through bare, then a class_1747 for it under the same id. The item
     * settings receive the item registry key for that id before the item is constructed, and the
     * block is returned for the static field.
     */
    private static <T extends class_2248> T block(String name, Function<class_4970.class_2251, T> factory, class_4970.class_2251 settings) {
        T block = bare(name, factory, settings);
        class_2960 id = BrineBex.id(name);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()
                .method_63686(class_5321.method_29179(class_7924.field_41197, id)).method_63685()));
        return block;
    }

    /**
     * Puts the block registry key into the settings before the factory runs, because the block is
     * constructed from those settings, and returns the result of the registry call, so callers get
     * the registered instance.
     */
    private static <T extends class_2248> T bare(String name, Function<class_4970.class_2251, T> factory, class_4970.class_2251 settings) {
        class_2960 id = BrineBex.id(name);
        return class_2378.method_10230(class_7923.field_41175, id,
                factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id))));
    }
}
