// Stand-in for Minecraft's RegistryByteBuf (class_9129): only what the mod calls.
package net.minecraft;

public class class_9129 extends class_2540 {
    public final class_5455 field_48538;

    public class_9129(class_5455 registryManager) {
        this.field_48538 = registryManager;
    }
}
