// Stand-in for Minecraft's RegistryWrapper (class_7225): only what the mod calls.
package net.minecraft;

public interface class_7225<T> {
    /** WrapperLookup: handed to NBT readers and writers. */
    interface class_7874 { }
}
