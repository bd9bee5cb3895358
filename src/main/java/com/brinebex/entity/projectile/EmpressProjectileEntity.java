/*
 * Moves itself each server tick by setting its position from its velocity, so it passes through
 * blocks. Hits are found by sweeping its path against each live player's box. Kind and damage come
 * only from the owner constructor, and only kind 2 bends downward.
 */
package com.brinebex.entity.projectile;

import com.brinebex.registry.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

/**
 * The Empress's bolts (kind 0), lances (1) and rainbows (2): they pass through terrain, hurt the
 * first player they touch and fade after a few seconds. Rainbows arc back down.
 */
public class EmpressProjectileEntity extends class_1676 {
    /**
     * 100 ticks, five seconds, before it fades.
     */
    private static final int MAX_LIFE = 100;
    private byte kind;
    private float damage;
    private int life;

    public EmpressProjectileEntity(class_1299<? extends EmpressProjectileEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public EmpressProjectileEntity(class_1937 world, class_1309 owner, byte kind, float damage) {
        this(ModEntities.EMPRESS_PROJECTILE, world);
        this.kind = kind;
        this.damage = damage;
        this.method_7432(owner);
        // Starts at the owner's position, halfway up its height.
        this.method_5814(owner.method_23317(), owner.method_23323(0.5D), owner.method_23321());
    }

    /**
     * Only the direction of dir matters; its length is normalised away before scaling by speed.
     */
    public void aim(class_243 dir, double speed) {
        this.method_18799(dir.method_1029().method_1021(speed));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;
        if (++life > MAX_LIFE) {
            this.method_31472();
            return;
        }
        // Each tick takes 0.03 off the vertical speed, so after 20 ticks the rainbow is falling
        // 0.6 faster than it started.
        if (kind == 2) this.method_18799(this.method_18798().method_1031(0.0D, -0.03D, 0.0D));
        class_243 from = this.method_19538();
        this.method_33574(from.method_1019(this.method_18798()));
        for (class_1657 player : world.method_18456()) {
            // Tests the segment from the old to the new position against the box grown by 0.3, so
            // a fast shot cannot skip past a player between ticks; the first player hit ends it.
            if (player.method_5805() && player.method_5829().method_1014(0.3D).method_992(from, this.method_19538()).isPresent()) {
                player.method_64397(world, this.method_48923().method_48811(this, this.method_24921()), damage);
                this.method_31472();
                return;
            }
        }
    }

    // Abstract in the 1.21.4 Entity; the shots cannot be struck down.
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
