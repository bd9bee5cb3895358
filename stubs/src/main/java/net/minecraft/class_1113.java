// Stand-in for Minecraft's SoundInstance (class_1113): only what the mod calls.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();

    boolean method_4786();

    enum class_1114 {
        field_5478 // NONE
    }
}
