package com.brinebex.entity.mob;

import com.brinebex.entity.RiftEntity;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/** A walker that now and then blinks to its target's side, leaving a rift where it stood. */
public class ChaosElementalEntity extends EvilMobEntity {
    private int teleportTimer = 80;

    public ChaosElementalEntity(class_1299<? extends ChaosElementalEntity> type, class_1937 world) {
        super(type, world, Move.WALK, null);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1309 target = this.method_5968();
        if (!(this.method_37908() instanceof class_3218 world) || target == null || --teleportTimer > 0) return;
        teleportTimer = 80 + this.field_5974.method_43048(60);
        // Close enough to strike already: no need to blink.
        if (this.method_5739(target) < 4.0F) return;
        RiftEntity rift = new RiftEntity(ModEntities.RIFT, world);
        rift.method_5814(this.method_23317(), this.method_23318(), this.method_23321());
        world.method_8649(rift);
        double angle = this.field_5974.method_43058() * Math.PI * 2;
        this.method_5814(target.method_23317() + Math.cos(angle) * 2.5D, target.method_23318(), target.method_23321() + Math.sin(angle) * 2.5D);
    }
}
