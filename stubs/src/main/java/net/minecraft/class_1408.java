// Stand-in for Minecraft's EntityNavigation (class_1408): only what the mod calls.
package net.minecraft;

public class class_1408 {
    protected final class_1308 field_6684;
    protected double field_6668;
    private class_243 goal;
    private class_1297 following;
    private int ticks;

    public class_1408(class_1308 mob, class_1937 world) {
        field_6684 = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        goal = new class_243(x, y, z);
        following = null;
        field_6668 = speed;
        ticks = 0;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        boolean ok = method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
        following = entity;
        return ok;
    }

    public void method_6340() { goal = null; following = null; }
    public boolean method_6357() { return goal == null; }

    /** Walks (or flies, without gravity) straight on: sets the mob's velocity toward the goal at movement speed × speed; jumps a block it bumps into; gives up after 30 s. */
    public void method_6360() {
        if (goal == null) return;
        if (following != null) goal = following.method_19538();
        boolean flies = field_6684.method_5740();
        class_243 to = goal.method_1020(field_6684.method_19538());
        if (!flies) to = new class_243(to.field_1352, 0, to.field_1350);
        if ((following == null && to.method_1033() < 0.5) || ++ticks > 600) {
            method_6340();
            return;
        }
        double s = field_6684.method_45325(class_5134.field_23719) * field_6668;
        class_243 v = to.method_1029().method_1021(Math.min(s, to.method_1033()));
        class_243 old = field_6684.method_18798();
        double vy = flies ? v.field_1351 : field_6684.field_5976 && field_6684.method_24828() ? 0.42 : old.field_1351;
        field_6684.method_18800(v.field_1352, vy, v.field_1350);
        field_6684.method_36456((float) (Math.atan2(to.field_1350, to.field_1352) * 180 / Math.PI) - 90);
    }
}
