/*
 * Using one of these bottles throws an EvilWaterEntity that carries the item's WorldEvil. The item
 * also plays a throw sound and consumes one bottle unless field_7477 is set on the player. Several
 * class_1812 behaviours are overridden: the default stack, the name, the tooltip and block use. As
 * a result the bottle acts as a plain item named only by its translation key.
 */
package com.brinebex.item;

import com.brinebex.WorldEvil;
import com.brinebex.entity.projectile.EvilWaterEntity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class EvilWaterItem extends class_1812 {
    private final WorldEvil evil;

    public EvilWaterItem(class_1792.class_1793 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name always comes from method_7876, whatever the stack holds.
        return class_2561.method_43471(this.method_7876());
    }

    /** Adds no tooltip lines. */
    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 type
    ) {}

	@Override
    public class_1269 method_7884(class_1838 context) {
        // Returns field_5811, so clicking a block never triggers the parent's block action.
        return class_1269.field_5811;
    }

	/**
	 * The mapping is fixed here: holy is HALLOW, unholy is CORRUPTION and blood is CRIMSON. The
	 * thrown entity's effect follows that evil.
	 */
	public static EvilWaterItem holy(class_1792.class_1793 settings) {
        return new EvilWaterItem(settings, WorldEvil.HALLOW);
    }

    public static EvilWaterItem unholy(class_1792.class_1793 settings) {
        return new EvilWaterItem(settings, WorldEvil.CORRUPTION);
    }

    public static EvilWaterItem blood(class_1792.class_1793 settings) {
        return new EvilWaterItem(settings, WorldEvil.CRIMSON);
    }

    public WorldEvil getEvil() {
        return evil;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world instanceof class_3218 serverWorld) {
            // Only the class_3218 branch spawns and consumes anything. Every world still returns
            // field_5812.
            EvilWaterEntity bottle = new EvilWaterEntity(world, player);
            // The evil is set before method_8649 adds the entity, so it is already present when
            // the entity enters the world.
            bottle.setEvil(this.evil);
            // Aims using player.method_36455() and method_36454() with the constants -20f, 0.7f
            // and 1f. Changing these alters how the throw starts and flies.
            bottle.method_24919(player, player.method_36455(), player.method_36454(), -20f, 0.7f, 1f);
            serverWorld.method_8649(bottle);
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14910, class_3419.field_15248, 0.5f, 1.0f);
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return class_1269.field_5812;
    }
}
