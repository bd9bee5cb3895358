// Stand-in for Minecraft's SoundEvents (class_3417): only what the mod calls.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14675 = of("item.axe.strip");
    public static final class_3414 field_14910 = of("entity.splash_potion.throw");
    public static final class_3414 field_15016 = of("entity.player.attack.crit");
    public static final class_3414 field_14931 = of("block.amethyst_block.chime");
    public static final class_3414 field_33433 = of("item.bone_meal.use");
    public static final class_3414 field_14919 = of("entity.slime.jump");
    public static final class_3414 field_14879 = of("entity.slime.squish");
    public static final class_3414 field_15095 = of("entity.slime.attack");
    public static final class_3414 field_14545 = of("entity.evoker.cast_spell");
    public static final class_3414 field_14703 = of("entity.blaze.shoot");
    public static final class_3414 field_14702 = of("entity.illusioner.cast_spell");
    public static final class_3414 field_14891 = of("block.beacon.power_select");
    public static final class_6880<class_3414> field_21866 = class_7923.field_41172.method_47983(of("item.armor.equip_netherite"));

    private static class_3414 of(String id) {
        class_2960 i = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, i, class_3414.method_47908(i));
    }
}
