// Stand-in for Minecraft's Entity (class_1297): only what the mod calls.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = IDS.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    public float field_5982, field_6004;
    public int field_6012;
    public boolean field_5960, field_5992, field_5976, field_6007, field_6037;
    public float field_6017;
    private boolean onGround, noGravity, nameVisible;
    private class_2561 customName;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 b = new class_2945.class_9222(this);
        method_5693(b);
        field_6011 = b.method_56911();
    }

    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}

    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_5819 method_59922() { return field_5974; }
    public class_8109 method_48923() { return new class_8109(); }
    public class_3419 method_5634() { return class_3419.field_15254; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
    public float method_17681() { return type.method_17685(); }
    public float method_17682() { return type.method_17686(); }
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }
    public double method_23320() { return y + method_17682() * 0.85; }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public class_238 method_5829() {
        double w = method_17681() / 2;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public void method_30634(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5814(double x, double y, double z) { method_30634(x, y, z); }
    public void method_33574(class_243 p) { method_30634(p.field_1352, p.field_1351, p.field_1350); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_30634(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_5636(float bodyYaw) {}
    public void method_5847(float headYaw) {}

    public boolean method_24828() { return onGround; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5740() { return noGravity; }
    public boolean method_5809() { return false; }
    public boolean method_5810() { return false; }

    public float method_5739(class_1297 o) { return (float) Math.sqrt(method_5858(o)); }
    public double method_5858(class_1297 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public boolean method_16914() { return customName != null; }
    public void method_5880(boolean visible) { nameVisible = visible; }
    public boolean method_5807() { return nameVisible; }

    /**
     * Plays with no check for a silent entity, which Minecraft's version skips.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }

    public void method_5773() {
        field_6012++;
        field_5982 = yaw;
        field_6004 = pitch;
        // Below the world: living things take void damage, anything else is discarded.
        if (world instanceof class_3218 sw && y < world.method_31607() - 64) {
            if (this instanceof class_1309) method_64397(sw, method_48923().method_48829(), 4.0F);
            else method_31472();
        }
    }

    /** Moves by the offset, stopping at full-cube blocks unless noClip; lands, and reports falls. */
    public void method_5784(class_1313 type, class_243 d) {
        if (field_5960) {
            method_30634(x + d.field_1352, y + d.field_1351, z + d.field_1350);
            return;
        }
        // Y is resolved first, then always x before z; Minecraft also takes y first but then moves
        // along whichever of x and z is larger first.
        double dy = clip(1, d.field_1351), dx = clip(0, d.field_1352), dz = clip(2, d.field_1350);
        field_5976 = dx != d.field_1352 || dz != d.field_1350;
        field_5992 = dy != d.field_1351;
        boolean landed = field_5992 && d.field_1351 < 0;
        if (landed && !onGround && field_6017 > 0 && world instanceof class_3218) method_5747(field_6017, 1.0F, method_48923().method_48827());
        onGround = landed;
        field_6017 = onGround || dy > 0 ? 0 : field_6017 - (float) dy;
        if (field_5992) velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
    }

    // Moves along one axis (0 x, 1 y, 2 z) as far as solid blocks allow and returns the distance moved.
    private double clip(int axis, double d) {
        if (d == 0) return 0;
        double w = method_17681() / 2, h = method_17682();
        double[] min = {x - w, y, z - w}, max = {x + w, y + h, z + w};
        double[] lo = min.clone(), hi = max.clone();
        if (d > 0) hi[axis] += d; else lo[axis] += d;
        for (int bx = (int) Math.floor(lo[0]); bx < Math.ceil(hi[0]); bx++)
            for (int by = (int) Math.floor(lo[1]); by < Math.ceil(hi[1]); by++)
                for (int bz = (int) Math.floor(lo[2]); bz < Math.ceil(hi[2]); bz++) {
                    class_2338 p = new class_2338(bx, by, bz);
                    // Any block whose collision shape is not empty stops movement at the edge of
                    // its whole cell here, so a slab or fence blocks like a full cube; Minecraft
                    // collides with the actual shape and lets entities step up low edges.
                    if (world.method_8320(p).method_26220(world, p).method_1110()) continue;
                    double b = axis == 0 ? bx : axis == 1 ? by : bz;
                    if (d > 0 && b >= max[axis] - 1.0E-7) d = Math.min(d, b - max[axis]);
                    else if (d < 0 && b + 1 <= min[axis] + 1.0E-7) d = Math.max(d, b + 1 - min[axis]);
                }
        if (axis == 0) x += d; else if (axis == 1) y += d; else z += d;
        return d;
    }

    public boolean method_5805() { return removalReason == null; }
    public boolean method_31481() { return removalReason != null; }
    /** The stand-in has no game modes, so no one is a spectator. */
    public boolean method_7325() { return false; }
    /**
     * Only records the first reason; nothing takes the entity out of its world here, unlike
     * Minecraft, where removal also updates the world's entity tracking.
     */
    public void method_5650(class_5529 reason) { if (removalReason == null) removalReason = reason; }
    public void method_31472() { method_5650(class_5529.field_26999); }

    public enum class_5529 { field_26998, field_26999 }
}
