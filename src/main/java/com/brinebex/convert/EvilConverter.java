package com.brinebex.convert;

import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.registry.ModBlocks;
import com.brinebex.world.EvilBiomeManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2769;
import net.minecraft.class_3218;

/**
 * The conversion table: which block each evil turns a host block into.
 */
public final class EvilConverter {

    /** Host block -> its counterparts, indexed by WorldEvil ordinal (null where that evil has none). */
    private static Map<class_2248, class_2248[]> table;
    /** Evil block -> the host block it was converted from. */
    private static Map<class_2248, class_2248> sources;
    private static Set<class_2248> evilBlocks;

    private EvilConverter() {
    }

    // Built on first use, after ModBlocks has registered.
    private static synchronized void build() {
        if (table != null) return;
        table = new HashMap<>();
        sources = new HashMap<>();
        add(class_2246.field_10219, ModBlocks.CORRUPT_GRASS, ModBlocks.CRIMSON_GRASS, ModBlocks.HALLOWED_GRASS);
        add(class_2246.field_10340, ModBlocks.EBONSTONE, ModBlocks.CRIMSTONE, ModBlocks.PEARLSTONE);
        add(class_2246.field_10295, ModBlocks.PURPLE_ICE, ModBlocks.RED_ICE, ModBlocks.PINK_ICE);
        add(class_2246.field_10029, ModBlocks.EBONCACTUS, ModBlocks.SHADECACTUS, ModBlocks.PEARLCACTUS);
        add(class_2246.field_10431, ModBlocks.EBONLOG, ModBlocks.SHADELOG, null);
        add(class_2246.field_10126, ModBlocks.EBONWOOD, ModBlocks.SHADEWOOD, null);
        add(class_2246.field_10503, ModBlocks.EBONLEAVES, ModBlocks.SHADELEAVES, ModBlocks.PEARLLEAVES);
        add(class_2246.field_10394, ModBlocks.EBONSAPLING, ModBlocks.SHADESAPLING, ModBlocks.PEARLSAPLING);
        add(class_2246.field_10149, ModBlocks.EBONPLANKS_DOOR, ModBlocks.SHADEPLANKS_DOOR, ModBlocks.PEARLPLANKS_DOOR);
        add(class_2246.field_10137, ModBlocks.EBONPLANKS_TRAPDOOR, ModBlocks.SHADEPLANKS_TRAPDOOR, ModBlocks.PEARLPLANKS_TRAPDOOR);
        add(class_2246.field_10479, ModBlocks.CORRUPTION_THORNS, ModBlocks.CRIMSON_THORNS, null);
        add(class_2246.field_10559, ModBlocks.VILE_MUSHROOM, ModBlocks.VICIOUS_MUSHROOM, null);
        add(class_2246.field_10251, ModBlocks.VILE_MUSHROOM, ModBlocks.VICIOUS_MUSHROOM, null);
        evilBlocks = new HashSet<>(sources.keySet());
        evilBlocks.addAll(List.of(ModBlocks.STRIPPED_EBONLOG, ModBlocks.STRIPPED_EBONWOOD,
                ModBlocks.STRIPPED_SHADELOG, ModBlocks.STRIPPED_SHADEWOOD));
    }

    private static void add(class_2248 from, class_2248... to) {
        table.put(from, to);
        for (class_2248 block : to) {
            // Both mushrooms share their counterparts; the first one stays the source.
            if (block != null) sources.putIfAbsent(block, from);
        }
    }

    /** The block {@code evil} turns {@code block} into, or null. */
    public static class_2248 getConversion(class_2248 block, WorldEvil evil) {
        build();
        class_2248 source = sources.get(block);
        // Another evil's block only converts with cross conversion on.
        if (source != null && !ConfigManager.active().crossConversion) return null;
        class_2248[] to = table.get(source != null ? source : block);
        if (to == null) return null;
        class_2248 result = to[evil.ordinal()];
        return result == block ? null : result;
    }

    /** Converts the block at {@code pos}; false when {@code evil} has no conversion for it. */
    public static boolean convert(class_3218 world, class_2338 pos, WorldEvil evil) {
        class_2680 from = world.method_8320(pos);
        class_2248 to = getConversion(from.method_26204(), evil);
        if (to == null) return false;
        if (from.method_28498(class_2741.field_12533)) {
            // Doors: the other half goes first, without shape updates, so neither half drops.
            class_2338 other = from.method_11654(class_2741.field_12533) == class_2756.field_12607
                    ? pos.method_10084() : pos.method_10074();
            class_2680 otherState = world.method_8320(other);
            if (otherState.method_26204() == from.method_26204()) {
                world.method_8652(other, copyProperties(otherState, to.method_9564()), 18);
            }
        }
        world.method_8652(pos, copyProperties(from, to.method_9564()), 3);
        EvilBiomeManager.onCorrupted(world, pos, evil);
        return true;
    }

    /** Any block an evil converts into, or a stripped evil log or wood. */
    public static boolean isEvilBlock(class_2248 block) {
        build();
        return evilBlocks.contains(block);
    }

    /** {@code to} with every property it shares with {@code from} set to from's value. */
    public static class_2680 copyProperties(class_2680 from, class_2680 to) {
        for (class_2769<?> property : from.method_28501()) {
            if (to.method_28498(property)) to = copy(from, to, property);
        }
        return to;
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }
}
