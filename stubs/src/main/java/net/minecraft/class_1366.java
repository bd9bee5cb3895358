// Stand-in for Minecraft's MeleeAttackGoal (class_1366): only what the mod calls.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private final double field_6500;
    private int field_24667;

    /**
     * The pauseWhenMobIdle flag is ignored here, while in Minecraft it decides how shouldContinue
     * treats an idle path.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        field_6503 = mob;
        field_6500 = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 t = field_6503.method_5968();
        return t != null && t.method_5805();
    }

    @Override
    public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), field_6500);
        field_24667 = 0;
    }

    @Override
    public void method_6270() { field_6503.method_5942().method_6340(); }

    /** Follows the target and strikes it (tryAttack) whenever in reach and the 20-tick cooldown is over. */
    @Override
    public void method_6268() {
        class_1309 t = field_6503.method_5968();
        if (t == null) return;
        double dx = t.method_23317() - field_6503.method_23317(), dz = t.method_23321() - field_6503.method_23321();
        field_6503.method_36456((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90);
        field_6503.method_5847(field_6503.method_36454());
        field_6503.method_5942().method_6335(t, field_6500);
        field_24667 = Math.max(field_24667 - 1, 0);
        double w = field_6503.method_5864().method_17685() * 2;
        // Unlike Minecraft, no line-of-sight check and no main-hand swing happen before the
        // strike.
        if (field_24667 <= 0 && field_6503.method_5858(t) <= w * w + t.method_5864().method_17685()
                && field_6503.method_37908() instanceof class_3218 world) {
            field_24667 = 20;
            field_6503.method_6121(world, t);
        }
    }
}
