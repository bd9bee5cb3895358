/*
 * Renders empress projectiles using only the base entity renderer, adding no model or drawing of
 * its own.
 */
package com.brinebex.client.render;

import com.brinebex.entity.projectile.EmpressProjectileEntity;

import net.minecraft.class_5617;
import net.minecraft.class_897;

public class EmpressProjectileRenderer extends class_897<EmpressProjectileEntity> {
    public EmpressProjectileRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }
}
