// Stand-in for Minecraft's ShovelItem (class_1821): only what the mod calls.
package net.minecraft;

public class class_1821 extends class_1766 {
    public class_1821(class_9886 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, class_3481.field_33716, attackDamage, attackSpeed, settings);
    }
}
