/*
 * Embeds one bone ribcage in crimstone under a chunk's surface. A random point near the chunk's
 * middle is dropped 8 to 23 blocks below the surface that EvilCarver.surfaceAt finds, and evilify
 * turns the box around it crimson. The spine and ribs are then set along a randomly chosen
 * horizontal axis. It returns false without changing anything when no surface is found or the spot
 * is too low.
 */
package com.brinebex.world;

import com.brinebex.WorldEvil;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** A small bone-block ribcage set in crimstone below a chunk's surface. */
public final class CrimsonFossil {

    private CrimsonFossil() {
    }

    public static boolean generate(class_3218 world, int chunkX, int chunkZ, class_5819 random) {
        int x = (chunkX << 4) + 4 + random.method_43048(4);
        int z = (chunkZ << 4) + 4 + random.method_43048(4);
        class_2338 surface = EvilCarver.surfaceAt(world, x, z);
        if (surface == null) return false;
        int y = surface.method_10264() - 8 - random.method_43048(16);
        // Leaves room below the box's lowest layer, h = -2, above method_31607() + 4.
        if (y - 3 <= world.method_31607() + 4) return false;
        boolean alongX = random.method_43056();
        int length = 6 + random.method_43048(3);
        class_2350.class_2351 spine = alongX ? class_2350.class_2351.field_11048 : class_2350.class_2351.field_11051;
        class_2350.class_2351 across = alongX ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048;
        // Local u runs along the spine, v across it, h up; the whole box stays inside the chunk.
        for (int u = -1; u <= length; u++) {
            for (int v = -3; v <= 3; v++) {
                for (int h = -2; h <= 3; h++) {
                    EvilCarver.evilify(world, at(x, y, z, alongX, u, v, h), WorldEvil.CRIMSON);
                }
            }
        }
        for (int u = 0; u < length; u++) {
            bone(world, at(x, y, z, alongX, u, 0, 2), spine);
            // With length 7, ribs sit at u = 1, 3 and 5: even vertebrae and the last one get none.
            if (u % 2 == 0 || u == length - 1) continue;
            // A rib every other vertebra: out, down the side, and back in underneath.
            for (int s = -1; s <= 1; s += 2) {
                bone(world, at(x, y, z, alongX, u, s, 2), across);
                bone(world, at(x, y, z, alongX, u, 2 * s, 1), class_2350.class_2351.field_11052);
                bone(world, at(x, y, z, alongX, u, 2 * s, 0), class_2350.class_2351.field_11052);
                bone(world, at(x, y, z, alongX, u, s, -1), across);
            }
        }
        return true;
    }

    private static class_2338 at(int x, int y, int z, boolean alongX, int u, int v, int h) {
        return alongX ? new class_2338(x + u, y + h, z + v) : new class_2338(x + v, y + h, z + u);
    }

    private static void bone(class_3218 world, class_2338 pos, class_2350.class_2351 axis) {
        // Protected blocks are skipped, so a rib can have gaps.
        if (EvilCarver.isProtected(world, pos, world.method_8320(pos))) return;
        world.method_8652(pos, class_2246.field_10166.method_9564().method_11657(class_2465.field_11459, axis), 2);
    }
}
