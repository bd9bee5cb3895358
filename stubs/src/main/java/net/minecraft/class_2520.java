// Stand-in for Minecraft's NbtElement (class_2520): only what the mod calls.
package net.minecraft;

public interface class_2520 extends java.io.Serializable {
    byte method_10711();
}
