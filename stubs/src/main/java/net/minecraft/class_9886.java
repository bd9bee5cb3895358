// Stand-in for Minecraft's ToolMaterial (class_9886): only what the mod calls.
package net.minecraft;

public record class_9886(class_6862<class_2248> incorrectBlocksForDrops, int durability, float speed,
        float attackDamageBonus, int enchantmentValue, class_6862<class_1792> repairItems) {

    /**
     * attackSpeed and enchantmentValue are ignored; Minecraft applies both.
     */
    public class_1792.class_1793 method_61662(class_1792.class_1793 settings, float attackDamage, float attackSpeed) {
        settings.attackDamage = attackDamage + attackDamageBonus;
        return settings.method_7895(durability).method_61647(repairItems);
    }
}
