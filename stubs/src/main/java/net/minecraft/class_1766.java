// Stand-in for Minecraft's MiningToolItem (class_1766): only what the mod calls.
package net.minecraft;

public class class_1766 extends class_1792 {
    public class_1766(class_9886 material, class_6862<class_2248> effective, float attackDamage, float attackSpeed,
            class_1792.class_1793 settings) {
        // Tool and sword settings differ only in components the stand-in leaves out.
        super(material.method_61662(settings, attackDamage, attackSpeed));
    }
}
