// Stand-in for Minecraft's ThrownEntity (class_1682): only what the mod calls.
package net.minecraft;

import java.util.List;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    /** Walks this tick's path in small steps; the first solid block or living entity (box grown by 0.3) met is hit. Then drag and gravity. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 w = method_37908();
        class_243 v = method_18798(), at = method_19538(), end = at.method_1019(v);
        int steps = (int) Math.ceil(v.method_1033() / 0.1) + 1;
        // One query over the whole path (grown by 2, as each step's 4-wide box was) finds every entity a step can meet.
        List<class_1309> near = w.method_8390(class_1309.class, new class_238(at.field_1352, at.field_1351, at.field_1350,
                end.field_1352, end.field_1351, end.field_1350).method_1014(2), this::method_26958);
        class_2338 last = class_2338.method_49638(at);
        class_239 hit = null;
        for (int i = 1; i <= steps && hit == null; i++) {
            class_243 p = at.method_1019(v.method_1021((double) i / steps));
            class_2338 b = class_2338.method_49638(p);
            if (!w.method_8320(b).method_26220(w, b).method_1110()) {
                class_2350 side = b.method_10264() != last.method_10264() ? (b.method_10264() < last.method_10264() ? class_2350.field_11036 : class_2350.field_11033)
                        : b.method_10263() != last.method_10263() ? (b.method_10263() < last.method_10263() ? class_2350.field_11034 : class_2350.field_11039)
                        : b.method_10260() < last.method_10260() ? class_2350.field_11035 : class_2350.field_11043;
                hit = new class_3965(p, side, b, b.equals(last));
            }
            for (class_1309 e : near)
                if (hit == null && e.method_5829().method_1014(0.3).method_1006(p)) hit = new class_3966(e, p);
            last = b;
        }
        if (hit != null && !w.field_9236) method_7488(hit);
        if (method_31481()) return;
        method_33574(hit instanceof class_3965 ? hit.method_17784() : end);
        method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - (method_5740() ? 0 : 0.03), v.field_1350 * 0.99);
    }
}
