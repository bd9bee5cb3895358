package com.brinebex.world;

import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** A hallow ravine: a long, narrow crevice along a straight heading, crystals on its walls. */
public final class HallowRavineJob {

    public static final int SLICES_PER_STAGE = 3;

    private HallowRavineJob() {
    }

    public static boolean advance(class_3218 world, FeatureJob job) {
        class_5819 random = class_5819.method_43049(job.seed);
        int length = 40 + random.method_43048(30);
        int maxDepth = 14 + random.method_43048(14);
        double angle = random.method_43057() * Math.PI;
        double dx = Math.cos(angle);
        double dz = Math.sin(angle);
        // Crystals differ between stages but repeat for the same seed and stage.
        class_5819 crystals = class_5819.method_43049(job.seed ^ (job.stage + 1) * 0x9E3779B97F4A7C15L);
        class_2338 o = job.origin;
        int floorLimit = world.method_31607() + 8;
        for (int i = 0; i < SLICES_PER_STAGE; i++) {
            int step = job.stage * SLICES_PER_STAGE + i;
            if (step > length) return true;
            // The origin sits at the middle of the ravine.
            double t = step - length / 2.0;
            int x = o.method_10263() + (int) Math.round(dx * t);
            int z = o.method_10260() + (int) Math.round(dz * t);
            // The ground is read three blocks to the side, where no slice has dug yet.
            class_2338 ground = EvilCarver.surfaceAt(world, x + (int) Math.round(-dz * 3), z + (int) Math.round(dx * 3));
            int top = ground == null ? o.method_10264() : ground.method_10264();
            // Deepest in the middle, shallow at both ends.
            int depth = 3 + (int) (maxDepth * Math.sin(Math.PI * step / length));
            int bottom = Math.max(floorLimit, top - depth);
            for (int y = bottom; y <= top + 1; y++) {
                // One block each side, two in the upper third.
                int r = y > top - depth / 3 ? 2 : 1;
                EvilCarver.carveDisc(world, x, y, z, r, r, WorldEvil.HALLOW);
            }
            if (step % 2 == 0) {
                EvilCarver.growCrystals(world, new class_2338(x, (bottom + top) / 2, z), 2, 6, crystals);
            }
        }
        return false;
    }
}
