/*
 * Holds the evil chosen by setEvil. When it breaks, it calls EvilConverter.convert for each block
 * in a rough sphere around the hit point and then removes itself. The item it shows follows the
 * same evil.
 */
package com.brinebex.entity.projectile;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3857;

/** A thrown bottle of holy, unholy or blood water; it converts the blocks around where it breaks. */
public class EvilWaterEntity extends class_3857 {
    private static final int RADIUS = 2;
    /**
     * Used when setEvil is never called, and matches the unholy water the player constructor
     * shows.
     */
    private WorldEvil evil = WorldEvil.CORRUPTION;

    public EvilWaterEntity(class_1299<? extends EvilWaterEntity> type, class_1937 world) {
        super(type, world);
    }

    public EvilWaterEntity(class_1937 world, class_1657 player) {
        super(ModEntities.EVIL_WATER, player, world, new class_1799(ModItems.UNHOLY_WATER));
    }

    /** Also swaps the drawn item to that evil's water. */
    public void setEvil(WorldEvil evil) {
        this.evil = evil;
        // The switch covers each WorldEvil constant, so a new evil fails to compile here until it
        // is given a water item.
        this.method_16940(new class_1799(switch (evil) {
            case CORRUPTION -> ModItems.UNHOLY_WATER;
            case CRIMSON -> ModItems.BLOOD_WATER;
            case HALLOW -> ModItems.HOLY_WATER;
        }));
    }

    // Read while the entity is still being built, before any field is set.
    @Override
    protected class_1792 method_16942() {
        return ModItems.UNHOLY_WATER;
    }

    @Override
    protected void method_7488(class_239 hit) {
        super.method_7488(hit);
        if (!(this.method_37908() instanceof class_3218 world)) return;
        class_243 at = hit.method_17784();
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    // Keeps offsets whose squared length is at most 5: 57 of the 125 positions,
                    // dropping corners such as (2,2,0) or (2,1,1).
                    if (dx * dx + dy * dy + dz * dz <= RADIUS * RADIUS + 1) {
                        // Blocks with no entry in the conversion table just make convert return
                        // false.
                        EvilConverter.convert(world, class_2338.method_49637(at.field_1352 + dx, at.field_1351 + dy, at.field_1350 + dz), evil);
                    }
                }
            }
        }
        // Removed only on the server, after all conversions.
        this.method_31472();
    }
}
