package com.brinebex.world;

import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** A corruption chasm: wide discs stepping down into a wandering shaft, a few layers a stage. */
public final class ChasmJob {

    public static final int LAYERS_PER_STAGE = 4;
    /** Radius the discs narrow to, the shaft's. */
    public static final int SHAFT_RADIUS = 2;

    private ChasmJob() {
    }

    public static boolean advance(class_3218 world, FeatureJob job) {
        // The shape comes from the seed alone, drawn the same way each stage.
        class_5819 random = class_5819.method_43049(job.seed);
        int depth = 28 + random.method_43048(16);
        int funnel = 8 + random.method_43048(5);
        int mouthX = 5 + random.method_43048(4);
        int mouthZ = 3 + random.method_43048(3);
        double phase = random.method_43057() * Math.PI * 2;
        class_2338 o = job.origin;
        int floor = world.method_31607() + 10;
        for (int i = 0; i < LAYERS_PER_STAGE; i++) {
            int layer = job.stage * LAYERS_PER_STAGE + i;
            // Layer 0 is one above the standing spot, clearing plants over the rim.
            int y = o.method_10264() + 1 - layer;
            int x = o.method_10263() + (int) Math.round(2 * Math.sin(layer * 0.15 + phase));
            int z = o.method_10260() + (int) Math.round(2 * Math.cos(layer * 0.15 + phase));
            if (layer > depth || y <= floor) {
                // A rounded evil bottom under the last disc.
                EvilCarver.carveSphere(world, new class_2338(x, y + 1, z), SHAFT_RADIUS, WorldEvil.CORRUPTION);
                return true;
            }
            // Radii shrink from the mouth to the shaft over the funnel layers, rounding into steps.
            double t = Math.min(1.0, layer / (double) funnel);
            int rx = (int) Math.round(mouthX + (SHAFT_RADIUS - mouthX) * t);
            int rz = (int) Math.round(mouthZ + (SHAFT_RADIUS - mouthZ) * t);
            EvilCarver.carveDisc(world, x, y, z, rx, rz, WorldEvil.CORRUPTION);
        }
        return false;
    }
}
