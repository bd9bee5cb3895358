// Stand-in for Minecraft's ProjectileEntity (class_1676): only what the mod calls.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    /** Aims along (x, y, z) at the given speed, spread by divergence, and faces that way. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 d = new class_243(x, y, z).method_1029();
        double s = 0.0172275 * divergence;
        d = d.method_1031((field_5974.method_43058() - 0.5) * s, (field_5974.method_43058() - 0.5) * s, (field_5974.method_43058() - 0.5) * s);
        class_243 v = d.method_1021(speed);
        method_18799(v);
        method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 180 / Math.PI));
        method_36457((float) (Math.atan2(v.field_1351, Math.hypot(v.field_1352, v.field_1350)) * 180 / Math.PI));
    }

    /** Shoots in the direction the shooter looks (pitch, yaw in degrees), adding the shooter's own motion. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double r = Math.PI / 180;
        method_7485(-Math.sin(yaw * r) * Math.cos(pitch * r), -Math.sin((pitch + roll) * r), Math.cos(yaw * r) * Math.cos(pitch * r), speed, divergence);
        class_243 sv = shooter.method_18798();
        method_5762(sv.field_1352, shooter.method_24828() ? 0 : sv.field_1351, sv.field_1350);
    }

    protected boolean method_26958(class_1297 entity) { return entity != this && entity.method_5805() && entity != method_24921(); }

    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 e) method_7454(e);
        else if (hit instanceof class_3965 b) method_24920(b);
    }

    protected void method_7454(class_3966 hit) {}
    protected void method_24920(class_3965 hit) {}
}
