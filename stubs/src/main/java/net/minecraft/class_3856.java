// Stand-in for Minecraft's FlyingItemEntity (class_3856): only what the mod calls.
package net.minecraft;

public interface class_3856 {
    class_1799 method_7495();
}
