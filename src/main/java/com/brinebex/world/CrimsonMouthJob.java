package com.brinebex.world;

import com.brinebex.WorldEvil;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** A crimson mouth: a bowl at stage 0, then one sphere of a curling, descending gullet a stage. */
public final class CrimsonMouthJob {

    private CrimsonMouthJob() {
    }

    public static boolean advance(class_3218 world, FeatureJob job) {
        class_5819 random = class_5819.method_43049(job.seed);
        int bowl = 6 + random.method_43048(3);
        int spheres = 8 + random.method_43048(6);
        double heading = random.method_43057() * Math.PI * 2;
        class_2338 o = job.origin;
        if (job.stage == 0) {
            // Centred above ground, so only the lower half of the sphere is dug.
            EvilCarver.carveSphere(world, o.method_10086(bowl / 2), bowl, WorldEvil.CRIMSON);
            return false;
        }
        int index = job.stage - 1;
        // Walk the gullet from the bowl: each sphere 3 lower and 2 along a slowly turning heading.
        double x = o.method_10263();
        double z = o.method_10260();
        for (int i = 1; i <= index; i++) {
            x += 2 * Math.cos(heading + i * 0.35);
            z += 2 * Math.sin(heading + i * 0.35);
        }
        int y = o.method_10264() - bowl / 2 - 2 - index * 3;
        int radius = index < spheres / 2 ? 4 : 3;
        if (y - radius <= world.method_31607() + 8) return true;
        EvilCarver.carveSphere(world, new class_2338((int) Math.round(x), y, (int) Math.round(z)), radius, WorldEvil.CRIMSON);
        return index >= spheres - 1;
    }
}
