// Stand-in for Minecraft's LivingEntity (class_1309): only what the mod calls.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private float lastDamageTaken;
    private int timeUntilRegen;
    private int deathTime;
    private boolean dead;
    public float field_6283, field_6241;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        attributes = new class_5131(defaults != null ? defaults : method_26827().method_26866());
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725).method_26867(class_5134.field_47760);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_45329(attribute); }
    public double method_45325(class_6880<class_1320> attribute) { return attributes.method_26852(attribute); }

    public float method_6032() { return health; }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    @Override public boolean method_5805() { return !method_31481() && health > 0; }

    @Override public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }
    @Override public void method_5847(float headYaw) { field_6241 = headYaw; }
    protected void method_6087(class_1297 entity) {}

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old != null) {
            if (!old.method_5590(effect)) return false;
            effect = old;
        }
        effects.put(effect.method_5579(), effect);
        effect.method_5579().comp_349().method_5555(attributes, effect.method_5578());
        return true;
    }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = effects.remove(effect);
        if (removed != null) effect.comp_349().method_5562(attributes);
        return removed != null;
    }

    protected void method_6050() {
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            class_1293 e = it.next();
            if (!e.method_5585(this)) {
                it.remove();
                e.method_5579().comp_349().method_5562(attributes);
            }
        }
    }

    /** Fabric's ALLOW_DAMAGE first; 10 invulnerable ticks after a hit unless the source bypasses them; then armor. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        float dealt = amount;
        if (timeUntilRegen > 10 && !source.method_48789(class_8103.field_42242)) {
            if (amount <= lastDamageTaken) return false;
            dealt = amount - lastDamageTaken;
        } else {
            timeUntilRegen = 20;
        }
        lastDamageTaken = amount;
        float armor = (float) class_3532.method_15350(method_45325(class_5134.field_23724), 0, 30), toughness = (float) method_45325(class_5134.field_23725);
        // Armor cuts every hit here, while the game skips armor for sources that bypass it and
        // also applies shields, resistance, protection enchantments and absorption.
        method_6033(health - dealt * (1 - Math.min(20, Math.max(armor / 5, armor - dealt / (2 + toughness / 4))) / 25));
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        // Safe fall distance is a fixed 3 here; the game reads it and a fall damage multiplier
        // from attributes.
        int damage = (int) Math.ceil((fallDistance - 3) * damageMultiplier);
        if (damage <= 0) return false;
        method_64397((class_3218) method_37908(), source, damage);
        return true;
    }

    public boolean method_6121(class_3218 world, class_1297 target) { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908() instanceof class_3218) method_6050();
        if (timeUntilRegen > 0) timeUntilRegen--;
        if (health <= 0 && ++deathTime >= 20) method_5650(class_5529.field_26998);
        method_6007();
    }

    public void method_6007() {
        if (method_37908() instanceof class_3218 && health > 0) method_6023();
        method_6091(class_243.field_1353);
    }

    protected void method_6023() {}

    /** Gravity unless noGravity, move by velocity, then drag (ground friction on ground). */
    public void method_6091(class_243 input) {
        // Gravity and ground drag are fixed here, where the game reads gravity from an attribute
        // and bases drag on the block underfoot; the input vector is ignored.
        if (!method_5740()) method_5762(0, -0.08, 0);
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        double f = method_24828() ? 0.546 : 0.91;
        method_18800(v.field_1352 * f, method_5740() ? v.field_1351 * 0.91 : v.field_1351 * 0.98, v.field_1350 * f);
    }
}
