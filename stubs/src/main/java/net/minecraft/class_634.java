// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): only what the mod calls.
package net.minecraft;

public class class_634 {
}
