// Stand-in for Minecraft's TrackTargetGoal (class_1405): only what the mod calls.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;

    public class_1405(class_1308 mob, boolean checkVisibility) { this(mob, checkVisibility, false); }

    /**
     * Both checks are ignored here; the game tests sight and reachability when they are set.
     */
    public class_1405(class_1308 mob, boolean checkVisibility, boolean checkCanNavigate) {
        field_6660 = mob;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    protected double method_6326() { return field_6660.method_45325(class_5134.field_23717); }

    @Override
    public boolean method_6266() {
        class_1309 t = field_6660.method_5968();
        return t != null && t.method_5805() && !(t instanceof class_1657 p && p.method_7337())
                && field_6660.method_5858(t) <= method_6326() * method_6326();
    }

    @Override
    public void method_6270() { field_6660.method_5980(null); }
}
