// Stand-in for Minecraft's WanderAroundGoal (class_1379): only what the mod calls.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    protected final double field_6567;
    protected final int field_6564;

    public class_1379(class_1314 mob, double speed) { this(mob, speed, 120); }

    public class_1379(class_1314 mob, double speed, int chance) {
        field_6566 = mob;
        field_6567 = speed;
        field_6564 = chance;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() { return field_6566.method_59922().method_43048(field_6564) == 0; }

    @Override
    public boolean method_6266() { return !field_6566.method_5942().method_6357(); }

    /** Heads for a random spot up to 10 blocks away, on the ground (or at its own height if it flies). */
    @Override
    public void method_6269() {
        class_5819 r = field_6566.method_59922();
        double x = field_6566.method_23317() + r.method_43048(21) - 10, z = field_6566.method_23321() + r.method_43048(21) - 10;
        double y = field_6566.method_5740() ? field_6566.method_23318() + r.method_43048(7) - 3
                : field_6566.method_37908().method_8624(class_2902.class_2903.field_13203, (int) Math.floor(x), (int) Math.floor(z));
        field_6566.method_5942().method_6337(x, y, z, field_6567);
    }

    @Override
    public void method_6270() { field_6566.method_5942().method_6340(); }
}
