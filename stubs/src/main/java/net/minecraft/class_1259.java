// Stand-in for Minecraft's BossBar (class_1259): only what the mod calls.
package net.minecraft;

import java.util.UUID;

public abstract class class_1259 {
    private float percent = 1.0F;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {}

    public float method_5412() { return percent; }
    public void method_5408(float percent) { this.percent = percent; }

    public enum class_1260 { field_5784, field_5783, field_5788 }

    public enum class_1261 { field_5795, field_5790 }
}
