package com.brinebex.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

/** The mark a Chaos Elemental leaves where it teleported from; gone after a second. */
public class RiftEntity extends class_1297 {
    private int life = 20;

    public RiftEntity(class_1299<? extends RiftEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--life <= 0) this.method_31472();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5749(class_2487 nbt) {
    }

    @Override
    public void method_5652(class_2487 nbt) {
    }

    // Abstract in the 1.21.4 Entity: a rift cannot be hurt.
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
