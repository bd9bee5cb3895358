// Stand-in for Minecraft's MushroomPlantBlock (class_2420): only what the mod calls.
package net.minecraft;

public class class_2420 extends class_2261 {
    public class_2420(class_5321<?> featureKey, class_4970.class_2251 settings) { super(settings); }
}
