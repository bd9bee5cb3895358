/*
 * Registers the altar's screen handler type at class load under BrineBex.id("altar"). Its factory
 * is AltarScreenHandler's two-argument constructor, which builds a handler with no evil.
 */
package com.brinebex.registry;

import com.brinebex.BrineBex;
import com.brinebex.screen.AltarScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class ModScreenHandlers {
    private ModScreenHandlers() {}

    public static final class_3917<AltarScreenHandler> ALTAR = class_2378.method_10230(class_7923.field_41187,
            BrineBex.id("altar"), new class_3917<>(AltarScreenHandler::new, class_7701.field_40182));

    /** Loading this class registered the handler types. */
    public static void register() {}
}
