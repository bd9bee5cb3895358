/*
 * Each item is built and registered through item(). item() puts the registry key into the settings
 * before the factory runs, then registers the result under that same identifier. The armor, sword,
 * axe, shovel and hoe helpers only wrap item() with a fixed constructor and fixed damage and speed
 * arguments, so tools of one kind differ only in material. Fields initialize in declaration order.
 */
package com.brinebex.registry;

import com.brinebex.BrineBex;
import com.brinebex.WorldEvil;
import com.brinebex.item.BossSummonItem;
import com.brinebex.item.EvilSeedsItem;
import com.brinebex.item.EvilWaterItem;
import com.brinebex.item.material.ModArmorMaterials;
import com.brinebex.item.material.ModToolMaterials;

import java.util.function.Function;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;
import net.minecraft.class_9886;

/** Every item that is not a block item. Loading the class registers them. */
public final class ModItems {
    private ModItems() {}

    /**
     * Each armor set uses the same four type constants in the same order, helmet to boots; only
     * the material changes per set.
     */
    public static final class_1792 SHADOW_HELMET = armor("shadow_helmet", ModArmorMaterials.SHADOW, class_8051.field_41934);
    public static final class_1792 SHADOW_CHESTPLATE = armor("shadow_chestplate", ModArmorMaterials.SHADOW, class_8051.field_41935);
    public static final class_1792 SHADOW_LEGGINGS = armor("shadow_leggings", ModArmorMaterials.SHADOW, class_8051.field_41936);
    public static final class_1792 SHADOW_BOOTS = armor("shadow_boots", ModArmorMaterials.SHADOW, class_8051.field_41937);
    public static final class_1792 CRIMSON_HELMET = armor("crimson_helmet", ModArmorMaterials.CRIMSON, class_8051.field_41934);
    public static final class_1792 CRIMSON_CHESTPLATE = armor("crimson_chestplate", ModArmorMaterials.CRIMSON, class_8051.field_41935);
    public static final class_1792 CRIMSON_LEGGINGS = armor("crimson_leggings", ModArmorMaterials.CRIMSON, class_8051.field_41936);
    public static final class_1792 CRIMSON_BOOTS = armor("crimson_boots", ModArmorMaterials.CRIMSON, class_8051.field_41937);
    public static final class_1792 HALLOWED_HELMET = armor("hallowed_helmet", ModArmorMaterials.HALLOWED, class_8051.field_41934);
    public static final class_1792 HALLOWED_CHESTPLATE = armor("hallowed_chestplate", ModArmorMaterials.HALLOWED, class_8051.field_41935);
    public static final class_1792 HALLOWED_LEGGINGS = armor("hallowed_leggings", ModArmorMaterials.HALLOWED, class_8051.field_41936);
    public static final class_1792 HALLOWED_BOOTS = armor("hallowed_boots", ModArmorMaterials.HALLOWED, class_8051.field_41937);

    // Tools: one item per use of a tool material. Damage and speed are the vanilla offsets per kind.
    public static final class_1792 DEMONITE_BLADE = sword("demonite_blade", ModToolMaterials.DEMONITE_BLADE);
    /**
     * Pickaxes are built inline instead of through a helper, each passing 1.0 damage and -2.8
     * speed to the class_1810 constructor.
     */
    public static final class_1792 NIGHTMARE_PICKAXE = item("nightmare_pickaxe", s -> new class_1810(ModToolMaterials.NIGHTMARE, 1.0F, -2.8F, s));
    public static final class_1792 NIGHT_WAR_AXE = axe("night_war_axe", ModToolMaterials.NIGHT_WAR_AXE);
    /**
     * In the night and death sets, shovel and hoe share one material while pickaxe, axe and blade
     * each have their own. The hallowed set uses HALLOWED_TOOLS for pickaxe, axe, shovel and hoe.
     */
    public static final class_1792 NIGHT_SHOVEL = shovel("night_shovel", ModToolMaterials.NIGHT_TOOLS);
    public static final class_1792 NIGHT_HOE = hoe("night_hoe", ModToolMaterials.NIGHT_TOOLS);
    public static final class_1792 CRIMTANE_BLADE = sword("crimtane_blade", ModToolMaterials.CRIMTANE_BLADE);
    public static final class_1792 DEATHBRINGER_PICKAXE = item("deathbringer_pickaxe", s -> new class_1810(ModToolMaterials.DEATHBRINGER, 1.0F, -2.8F, s));
    public static final class_1792 BLOOD_LUST_AXE = axe("blood_lust_axe", ModToolMaterials.BLOOD_LUST);
    public static final class_1792 DEATH_SHOVEL = shovel("death_shovel", ModToolMaterials.DEATH_TOOLS);
    public static final class_1792 DEATH_HOE = hoe("death_hoe", ModToolMaterials.DEATH_TOOLS);
    public static final class_1792 HALLOWED_BLADE = sword("hallowed_blade", ModToolMaterials.HALLOWED_BLADE);
    /**
     * A second hallowed sword with its own material; it uses the same sword arguments as the
     * others.
     */
    public static final class_1792 STARLIGHT = sword("starlight", ModToolMaterials.STARLIGHT);
    public static final class_1792 HALLOWED_PICKAXE = item("hallowed_pickaxe", s -> new class_1810(ModToolMaterials.HALLOWED_TOOLS, 1.0F, -2.8F, s));
    public static final class_1792 HALLOWED_AXE = axe("hallowed_axe", ModToolMaterials.HALLOWED_TOOLS);
    public static final class_1792 HALLOWED_SHOVEL = shovel("hallowed_shovel", ModToolMaterials.HALLOWED_TOOLS);
    public static final class_1792 HALLOWED_HOE = hoe("hallowed_hoe", ModToolMaterials.HALLOWED_TOOLS);

    // Repair items (the REPAIRS_* tags).
    public static final class_1792 DEMONITE_INGOT = item("demonite_ingot", class_1792::new);
    public static final class_1792 CRIMTANE_INGOT = item("crimtane_ingot", class_1792::new);
    public static final class_1792 HALLOWED_BAR = item("hallowed_bar", class_1792::new);

    /**
     * One seed item per evil; the WorldEvil value is the only difference between them.
     */
    public static final class_1792 CORRUPTION_SEEDS = item("corruption_seeds", s -> new EvilSeedsItem(s, WorldEvil.CORRUPTION));
    public static final class_1792 CRIMSON_SEEDS = item("crimson_seeds", s -> new EvilSeedsItem(s, WorldEvil.CRIMSON));
    public static final class_1792 HALLOWED_SEEDS = item("hallowed_seeds", s -> new EvilSeedsItem(s, WorldEvil.HALLOW));

    /**
     * Each static factory receives the keyed settings and returns the item that gets registered.
     */
    public static final class_1792 ROTTEN_WORM_FOOD = item("rotten_worm_food", BossSummonItem::wormFood);
    public static final class_1792 BLOODY_SPINE = item("bloody_spine", BossSummonItem::bloodySpine);
    public static final class_1792 GELATIN_CRYSTAL = item("gelatin_crystal", BossSummonItem::gelatinCrystal);

    public static final class_1792 HOLY_WATER = item("holy_water", EvilWaterItem::holy);
    public static final class_1792 UNHOLY_WATER = item("unholy_water", EvilWaterItem::unholy);
    public static final class_1792 BLOOD_WATER = item("blood_water", EvilWaterItem::blood);

    /** Loading this class registered everything. */
    public static void register() {}

    private static class_1792 armor(String name, class_1741 material, class_8051 type) {
        return item(name, s -> new class_1738(material, type, s));
    }

    /**
     * Every sword passes 3.0 damage and -2.4 speed, so DEMONITE_BLADE and STARLIGHT differ only in
     * material.
     */
    private static class_1792 sword(String name, class_9886 material) {
        return item(name, s -> new class_1829(material, 3.0F, -2.4F, s));
    }

    /**
     * Axes pass 5.0 and -3.0, a bigger damage argument and a lower speed argument than the swords'
     * 3.0 and -2.4.
     */
    private static class_1792 axe(String name, class_9886 material) {
        return item(name, s -> new class_1743(material, 5.0F, -3.0F, s));
    }

    private static class_1792 shovel(String name, class_9886 material) {
        return item(name, s -> new class_1821(material, 1.5F, -3.0F, s));
    }

    /**
     * Hoes pass -3.0 damage and 0.0 speed for every material.
     */
    private static class_1792 hoe(String name, class_9886 material) {
        return item(name, s -> new class_1794(material, -3.0F, 0.0F, s));
    }

    /**
     * The registry key goes into the settings before factory.apply, so the item is constructed
     * already carrying its key. The key and the registered id both come from the same
     * BrineBex.id(name), so they cannot diverge.
     */
    private static class_1792 item(String name, Function<class_1792.class_1793, class_1792> factory) {
        class_2960 id = BrineBex.id(name);
        return class_2378.method_10230(class_7923.field_41178, id,
                factory.apply(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
