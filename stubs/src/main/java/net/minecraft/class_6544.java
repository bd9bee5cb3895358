// Stand-in for Minecraft's MultiNoiseUtil (class_6544): only what the mod calls.
package net.minecraft;

public final class class_6544 {
    // The flat stand-in world has no noise: the sampler only travels to biome suppliers.
    public static final class class_6552 {
    }
}
