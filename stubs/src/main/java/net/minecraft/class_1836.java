// Stand-in for Minecraft's TooltipType (class_1836): only what the mod calls.
package net.minecraft;

public interface class_1836 {
    class_1837 field_41070 = new class_1837(false);
    class_1837 field_41071 = new class_1837(true);

    record class_1837(boolean advanced) implements class_1836 {}
}
