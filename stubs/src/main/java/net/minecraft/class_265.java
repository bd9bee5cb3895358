// Stand-in for Minecraft's VoxelShape (class_265): only what the mod calls.
package net.minecraft;

// Collision is either the full cube or nothing.
public final class class_265 {
    private final boolean empty;

    class_265(boolean empty) { this.empty = empty; }
    public boolean method_1110() { return empty; }
}
