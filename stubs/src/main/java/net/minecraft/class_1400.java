// Stand-in for Minecraft's ActiveTargetGoal (class_1400): only what the mod calls.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected final int field_6641;
    protected final class_4051 field_6642;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
                      boolean checkCanNavigate, class_4051.class_10254 predicate) {
        super(mob, checkVisibility, checkCanNavigate);
        field_6643 = targetClass;
        field_6641 = reciprocalChance;
        field_6642 = class_4051.method_36625().method_18420(predicate);
    }

    @Override
    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_59922().method_43048(field_6641) != 0) return false;
        method_18415();
        return field_6644 != null;
    }

    /** The nearest entity of the target class within follow range that passes the predicate. */
    protected void method_18415() {
        field_6644 = null;
        if (!(field_6660.method_37908() instanceof class_3218 world)) return;
        double range = method_6326(), best = Double.MAX_VALUE;
        field_6642.method_18418(range);
        // The search box grows by the full range on every axis here, while the game grows it by
        // only 4 blocks vertically.
        for (T e : world.method_8390(field_6643, field_6660.method_5829().method_1014(range), e -> field_6642.method_18419(world, field_6660, e))) {
            double d = field_6660.method_5858(e);
            if (d < best) {
                best = d;
                field_6644 = e;
            }
        }
    }

    @Override
    public void method_6269() { field_6660.method_5980(field_6644); }
}
