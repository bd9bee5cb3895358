/*
 * Renders the rift entity using only the base entity renderer, with nothing added.
 */
package com.brinebex.client;

import com.brinebex.entity.RiftEntity;

import net.minecraft.class_5617;
import net.minecraft.class_897;

public class RiftEntityRenderer extends class_897<RiftEntity> {
    public RiftEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }
}
