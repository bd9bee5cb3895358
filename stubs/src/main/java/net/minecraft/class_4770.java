// Stand-in for Minecraft's AbstractFireBlock (class_4770): only what the mod calls.
package net.minecraft;

public abstract class class_4770 extends class_2248 {
    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
    }

    protected abstract boolean method_10195(class_2680 state);
}
