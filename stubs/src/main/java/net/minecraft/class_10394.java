// Stand-in for Minecraft's EquipmentAsset (class_10394): only what the mod calls.
package net.minecraft;

public interface class_10394 {
}
