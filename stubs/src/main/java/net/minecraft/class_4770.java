// Stand-in for Minecraft's AbstractFireBlock (class_4770): only what the mod calls.
package net.minecraft;

public abstract class class_4770 extends class_2248 {
    protected final float field_22088;

    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
        this.field_22088 = damage;
    }

    protected abstract boolean method_10195(class_2680 state);
}
