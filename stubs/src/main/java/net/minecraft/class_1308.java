// Stand-in for Minecraft's MobEntity (class_1308): only what the mod calls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    public int field_6194;
    private final class_1408 navigation;
    private class_1309 target;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        navigation = method_5965(world);
        if (world instanceof class_3218) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26867(class_5134.field_23717);
    }

    protected void method_5959() {}
    protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); }
    public class_1408 method_5942() { return navigation; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public void method_5971() { persistent = true; }
    public boolean method_5947() { return persistent; }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) {
        return data;
    }

    @Override
    protected void method_6023() {
        field_6185.method_6275();
        field_6201.method_6275();
        navigation.method_6360();
    }

    /** Strikes with the attack damage attribute as a mob attack. */
    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        // Only the attack damage attribute is dealt here; the game's tryAttack also adds
        // enchantment bonuses, knockback and post-hit effects.
        return target.method_64397(world, method_48923().method_48812(this), (float) method_45325(class_5134.field_23721));
    }
}
