/*
 * Reuses EvilProjectileEntity's hit handling and changes only the damage and, through method_5875,
 * whether it falls.
 */
package com.brinebex.entity.projectile;

import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

/** Kind 0: the Gastropod's laser, straight and light. Kind 1: Queen Slime's falling gel ball. */
public class HallowProjectileEntity extends EvilProjectileEntity {
    private final byte kind;

    public HallowProjectileEntity(class_1299<? extends HallowProjectileEntity> type, class_1937 world) {
        super(type, world);
        // Built from the type alone, it is always kind 0.
        this.kind = 0;
        this.method_5875(true);
    }

    public HallowProjectileEntity(class_1937 world, class_1309 owner, byte kind) {
        super(ModEntities.HALLOW_PROJECTILE, owner, world);
        this.kind = kind;
        this.method_5875(kind == 0);
    }

    @Override
    protected float damage() {
        // Kind 1 deals 8; kind 0 and any other value deal 5.
        return kind == 1 ? 8.0F : 5.0F;
    }
}
