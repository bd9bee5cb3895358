// Stand-in for Fabric API's KeyBindingHelper: the binding itself tracks its presses, so there is nothing to keep.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
