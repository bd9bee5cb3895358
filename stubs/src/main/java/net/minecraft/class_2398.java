// Stand-in for Minecraft's ParticleTypes (class_2398): only what the mod calls.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11207 = register("end_rod");
    public static final class_2400 field_11214 = register("witch");
    public static final class_2400 field_22248 = register("crimson_spore");
    public static final class_2400 field_11246 = register("item_slime");

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(id), new class_2400(false));
    }
}
