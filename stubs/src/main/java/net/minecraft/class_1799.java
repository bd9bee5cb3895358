// Stand-in for Minecraft's ItemStack (class_1799): only what the mod calls.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((Void) null);
    private final class_1792 item;
    private int count, damage;

    private class_1799(Void unused) { this.item = null; }

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public boolean method_31573(class_6862<class_1792> tag) { return method_7909().method_40131().method_40220(tag); }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7934(int amount) { count -= amount; }

    public void method_7933(int amount) { count += amount; }

    public int method_7914() { return method_7909().settings.maxCount; }

    public class_1799 method_7972() { return method_46651(count); }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    public class_1799 method_7971(int amount) {
        class_1799 part = method_46651(Math.min(amount, method_7947()));
        method_7934(part.method_7947());
        return part;
    }

    /**
     * Only item and damage are compared, where Minecraft compares every component.
     */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.damage == b.damage;
    }

    public int method_7936() { return method_7909().settings.maxDamage; }

    public boolean method_7963() { return method_7936() > 0; }

    public int method_7919() { return damage; }

    public boolean method_61655(class_1799 ingredient) {
        class_6862<class_1792> tag = method_7909().settings.repairTag;
        return tag != null && ingredient.method_31573(tag);
    }

    // Creative players' tools take no wear; at full wear the stack loses one item.
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // No enchantment reduces wear and no break event or sound follows, unlike Minecraft.
        if (!method_7963() || entity instanceof class_1657 p && p.method_31549().field_7477) return;
        damage += amount;
        if (damage >= method_7936()) {
            method_7934(1);
            damage = 0;
        }
    }

    @Override
    public String toString() { return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()); }
}
