// Stand-in for Minecraft's WorldChunk (class_2818): only what the mod calls.
package net.minecraft;

public class class_2818 extends class_2791 {
    public class_2818(class_1923 pos, class_2680[][] template, class_6880<class_1959> biome) { super(pos, template, biome); }
}
