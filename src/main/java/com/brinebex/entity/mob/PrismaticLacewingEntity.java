package com.brinebex.entity.mob;

import com.brinebex.boss.BossSummons;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/** A harmless flier; a player who kills one calls the Empress of Light above where it fell. */
public class PrismaticLacewingEntity extends EvilMobEntity {
    public PrismaticLacewingEntity(class_1299<? extends PrismaticLacewingEntity> type, class_1937 world) {
        super(type, world, Move.FLY, null);
    }

    @Override
    protected void addTargets() {
        // Passive: it never picks a target, so it only drifts about.
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (this.method_37908() instanceof class_3218 world && damageSource.method_5529() instanceof class_1657) {
            BossSummons.summonEmpressOfLight(world, this.method_19538().method_1031(0.0D, 6.0D, 0.0D));
        }
    }
}
