// Stand-in for Minecraft's Heightmap (class_2902): only what the mod calls.
package net.minecraft;

// Heights are found by scanning the column, not kept up to date.
public final class class_2902 {
    public enum class_2903 {
        field_13197, // WORLD_SURFACE: any non-air block
        field_13203, // MOTION_BLOCKING: collision or fluid
        field_13202; // MOTION_BLOCKING_NO_LEAVES

        boolean test(class_2680 state) {
            if (this == field_13197) return !state.method_26215();
            boolean blocks = !state.method_26220(null, null).method_1110() || !state.method_26227().method_15769();
            return blocks && (this == field_13203 || !(state.method_26204() instanceof class_2397));
        }
    }
}
