// Stand-in for Minecraft's PlayerEntity (class_1657): only what the mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;

/**
 * Armor, toughness and attack damage come from item settings re-applied on each tick and equip,
 * not from Minecraft's item attribute components.
 */
public abstract class class_1657 extends class_1309 {
    private static final class_2960 EQUIPMENT_ID = class_2960.method_60655("minecraft", "equipment");
    private final GameProfile profile;
    final class_1661 field_7514 = new class_1661(this);
    private final class_1656 field_7503 = new class_1656();
    public class_1703 field_7512;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
    }

    public static class_5132.class_5133 method_26956() {
        // Only attack damage and movement speed are added, while Minecraft's player attributes
        // include more.
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1);
    }

    public GameProfile method_7334() { return profile; }

    public class_1661 method_31548() { return field_7514; }

    public class_1656 method_31549() { return field_7503; }

    public boolean method_7337() { return field_7503.field_7477; }

    protected int method_5691() { return 0; }

    public boolean method_64475(int level) { return method_5691() >= level; }

    public void method_7353(class_2561 message, boolean overlay) {}

    public void method_7277(class_1297 target) {}

    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    /**
     * Closing leaves no open handler, where Minecraft falls back to the player's own inventory
     * handler.
     */
    public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
    }

    // A melee hit for the attack-damage attribute (base, held weapon and modifiers) as a player attack.
    public void method_7324(class_1297 target) {
        // There is no cooldown, critical, sweep, enchantment or knockback step, unlike Minecraft's
        // attack.
        if (!(method_37908() instanceof class_3218 world)) return;
        updateEquipmentModifiers();
        target.method_64397(world, method_48923().method_48802(this), (float) method_45325(class_5134.field_23721));
    }

    // The inventory slot holding each equipment slot: the selected hotbar slot, offhand 40, armor 36-39 feet to head.
    private int inventorySlot(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> field_7514.field_7545;
            case field_6171 -> 40;
            case field_6166 -> 36;
            case field_6172 -> 37;
            case field_6174 -> 38;
            case field_6169 -> 39;
        };
    }

    @Override
    public class_1799 method_6118(class_1304 slot) { return field_7514.method_5438(inventorySlot(slot)); }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        field_7514.method_5447(inventorySlot(slot), stack);
        updateEquipmentModifiers();
    }

    @Override
    public void method_5773() {
        updateEquipmentModifiers();
        super.method_5773();
    }

    // Stand-in for the host's equipment attribute sync: worn armor and the main-hand weapon.
    private void updateEquipmentModifiers() {
        double armor = 0, toughness = 0;
        for (class_1799 stack : field_7514.field_7548) {
            armor += stack.method_7909().settings.armor;
            toughness += stack.method_7909().settings.toughness;
        }
        setModifier(class_5134.field_23724, armor);
        setModifier(class_5134.field_23725, toughness);
        setModifier(class_5134.field_23721, method_6118(class_1304.field_6173).method_7909().settings.attackDamage);
    }

    private void setModifier(class_6880<class_1320> attribute, double value) {
        class_1324 instance = method_5996(attribute);
        if (instance == null) return;
        instance.method_6200(EQUIPMENT_ID);
        if (value != 0) instance.method_26835(new class_1322(EQUIPMENT_ID, value, class_1322.class_1323.field_6328));
    }
}
