// Stand-in for Minecraft's StatusEffectInstance (class_1293): only what the mod calls.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration, amplifier;

    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5578() { return amplifier; }

    /** Takes a higher amplifier, or a longer duration at the same one. */
    public boolean method_5590(class_1293 other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            return true;
        }
        return false;
    }

    /** One tick: the effect's update when due, then the countdown; false once over. */
    public boolean method_5585(class_1309 entity) {
        if (duration <= 0) return false;
        if (type.comp_349().method_5552(duration, amplifier) && entity.method_37908() instanceof class_3218 world
                && !type.comp_349().method_5572(world, entity, amplifier)) duration = 0;
        else duration--;
        return duration > 0;
    }
}
