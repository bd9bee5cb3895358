// Stand-in for Minecraft's SlotActionType (class_1713): only what the mod calls.
package net.minecraft;

public enum class_1713 {
    field_7790, field_7794
}
