package com.brinebex.client;

import com.brinebex.screen.AltarScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/** The altar's screen: the offering slot, the result slot and the player's inventory on a plain panel. */
public class AltarScreen extends class_465<AltarScreenHandler> {

    public AltarScreen(AltarScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25294(this.field_2776, this.field_2800, this.field_2776 + this.field_2792,
                this.field_2800 + this.field_2779, 0xFF2B2230);
    }
}
