// Stand-in for Minecraft's BlockEntity (class_2586): only what the mod calls.
package net.minecraft;

// No stand-in block has a block entity; the type exists for Fabric's block break callbacks.
public abstract class class_2586 {
}
