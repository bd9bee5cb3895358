/*
 * Builds four status effects and registers each one as a static holder when the class first loads.
 * Calling the empty register() is enough to cause that load. ICHOR adds a flat -8 modifier to one
 * attribute under the id effect.ichor. BLEEDING and CONFUSION come from their own effect classes.
 */
package com.brinebex.registry;

import com.brinebex.BrineBex;
import com.brinebex.effect.BleedingEffect;
import com.brinebex.effect.ConfusionEffect;
import com.brinebex.effect.EvilStatusEffect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModEffects {
    private ModEffects() {}

    /** Eight points of armor less while active. */
    public static final class_6880<class_1291> ICHOR = register("ichor",
            new EvilStatusEffect(class_4081.field_18272, 0xE8B41E).method_5566(class_5134.field_23724,
                    BrineBex.id("effect.ichor"), -8.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> BLEEDING = register("bleeding", new BleedingEffect());
    public static final class_6880<class_1291> CONFUSION = register("confusion", new ConfusionEffect());
    /** Drawn by the client (UnknownScreenEffect); does nothing on the server. */
    public static final class_6880<class_1291> UNKNOWN = register("unknown", new EvilStatusEffect(class_4081.field_18272, 0x1A0A1E));

    /** Loading this class registered the effects. */
    public static void register() {}

    /**
     * Registers the effect under BrineBex.id(name) and returns the registry's holder; the fields
     * keep that holder rather than the bare effect.
     */
    private static class_6880<class_1291> register(String name, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, BrineBex.id(name), effect);
    }
}
