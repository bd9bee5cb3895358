// Stand-in for Minecraft's TargetPredicate (class_4051): only what the mod calls.
package net.minecraft;

public class class_4051 {
    private final boolean attackable;
    private double maxDistance = -1;
    private class_10254 predicate;

    public class_4051(boolean attackable) { this.attackable = attackable; }

    public static class_4051 method_36625() { return new class_4051(true); }
    public class_4051 method_18418(double maxDistance) { this.maxDistance = maxDistance; return this; }
    public class_4051 method_18420(class_10254 predicate) { this.predicate = predicate; return this; }

    /** Alive, not the tester, not a creative player when attacking, within range, and the predicate. */
    public boolean method_18419(class_3218 world, class_1309 tester, class_1309 target) {
        if (tester == target || !target.method_5805()) return false;
        if (attackable && target instanceof class_1657 p && p.method_7337()) return false;
        if (tester != null && maxDistance > 0 && tester.method_5858(target) > maxDistance * maxDistance) return false;
        return predicate == null || predicate.method_18303(target, world);
    }

    @FunctionalInterface
    public interface class_10254 {
        boolean method_18303(class_1309 entity, class_3218 world);
    }
}
