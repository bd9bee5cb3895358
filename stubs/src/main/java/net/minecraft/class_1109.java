// Stand-in for Minecraft's PositionedSoundInstance (class_1109): only what the mod calls.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final boolean repeat;

    /**
     * Keeps id and repeat only; Minecraft stores every argument.
     */
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
            int repeatDelay, class_1113.class_1114 attenuationType, double x, double y, double z, boolean relative) {
        this.id = id;
        this.repeat = repeat;
    }

    public class_2960 method_4775() {
        return id;
    }

    public boolean method_4786() {
        return repeat;
    }
}
