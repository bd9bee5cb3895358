/*
 * Carries a thrown ball that is removed on any collision or after 200 ticks. On hitting a living
 * creature that EvilTargeting counts as prey, it deals damage(), and if that hurt lands it adds
 * the effect tied to its entity type. damage() is the hook HallowProjectileEntity overrides.
 */
package com.brinebex.entity.projectile;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

/**
 * Vile spit, ichor and pixie powder: a thrown ball drawn as an item. It hurts the living thing it
 * hits (never another evil mob) and the ichor and powder kinds add their effect.
 */
public class EvilProjectileEntity extends class_3857 {
    /**
     * 200 ticks, ten seconds; only the server removes the shot once this is exceeded.
     */
    private static final int MAX_LIFE = 200;
    private int life;

    public EvilProjectileEntity(class_1299<? extends EvilProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public EvilProjectileEntity(class_1299<? extends EvilProjectileEntity> type, class_1309 owner, class_1937 world) {
        super(type, owner, world, new class_1799(class_1802.field_8777));
    }

    @Override
    protected class_1792 method_16942() {
        return class_1802.field_8777;
    }

    protected float damage() {
        // Vile spit deals 6, ichor 4, and every other type 2.
        return this.method_5864() == ModEntities.VILE_SPIT ? 6.0F : this.method_5864() == ModEntities.ICHOR_PROJECTILE ? 4.0F : 2.0F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Shots without gravity would otherwise fly on forever.
        if (++life > MAX_LIFE && this.method_37908() instanceof class_3218) this.method_31472();
    }

    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        // Non-living hits and targets that are not prey, which keeps evil mobs out, take nothing.
        if (!(this.method_37908() instanceof class_3218 world) || !(hit.method_17782() instanceof class_1309 target)
                || !EvilTargeting.isPrey(target)) return;
        // Effects are added only when the hurt call returns true, so a refused hit adds none.
        if (!target.method_64397(world, this.method_48923().method_48811(this, this.method_24921()), damage())) return;
        if (this.method_5864() == ModEntities.ICHOR_PROJECTILE) {
            // Ichor lasts 200 ticks and confusion 100, both at amplifier 0.
            target.method_6092(new class_1293(ModEffects.ICHOR, 200, 0));
        } else if (this.method_5864() == ModEntities.POWDER_PROJECTILE) {
            target.method_6092(new class_1293(ModEffects.CONFUSION, 100, 0));
        }
    }

    @Override
    protected void method_7488(class_239 hit) {
        super.method_7488(hit);
        // Any collision, block or entity, removes the shot on the server.
        if (this.method_37908() instanceof class_3218) this.method_31472();
    }
}
