/*
 * Defines nine music identifiers and registers a sound event for each of them, but only when
 * register() is called; unlike the other registry classes here, loading the class registers
 * nothing.
 */
package com.brinebex.registry;

import com.brinebex.BrineBex;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** Music tracks of the evil zones and bosses, played by BiomeMusicHandler. */
public final class ModSounds {
    private ModSounds() {}

    public static final class_2960 BRAMBLE_ID = BrineBex.id("music.bramble");
    public static final class_2960 BURROW_ID = BrineBex.id("music.burrow");
    public static final class_2960 ATRIUM_ID = BrineBex.id("music.atrium");
    public static final class_2960 PRISM_ID = BrineBex.id("music.prism");
    public static final class_2960 GLIMMER_ID = BrineBex.id("music.glimmer");
    public static final class_2960 WORM_ID = BrineBex.id("music.worm");
    public static final class_2960 BRAIN_ID = BrineBex.id("music.brain");
    public static final class_2960 QUEEN_SLIME_ID = BrineBex.id("music.queen_slime");
    public static final class_2960 EMPRESS_ID = BrineBex.id("music.empress");

    public static void register() {
        for (class_2960 id : new class_2960[]{BRAMBLE_ID, BURROW_ID, ATRIUM_ID, PRISM_ID, GLIMMER_ID,
                WORM_ID, BRAIN_ID, QUEEN_SLIME_ID, EMPRESS_ID}) {
            // The event is created from the same identifier it is registered under, so each
            // track's event id and registry key are identical, e.g. music.worm for the worm track.
            class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
        }
    }
}
