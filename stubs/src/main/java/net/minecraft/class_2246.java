// Stand-in for Minecraft's Blocks (class_2246): only what the mod calls.
package net.minecraft;

import java.util.Optional;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings(0).method_9634()));
    public static final class_2248 field_10340 = register("stone", new class_2248(settings(1.5f)));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings(0.6f)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(settings(0.5f)));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(settings(-1)));
    public static final class_2248 field_10295 = register("ice", new class_2386(settings(0.5f)));
    public static final class_2248 field_10029 = register("cactus", new class_2266(settings(0.4f)));
    public static final class_2248 field_10431 = register("oak_log", new class_2465(settings(2)));
    public static final class_2248 field_10126 = register("oak_wood", new class_2465(settings(2)));
    public static final class_2248 field_10503 = register("oak_leaves", new class_2397(settings(0.2f)));
    public static final class_2248 field_10394 = register("oak_sapling", new class_2473(
            new class_8813("oak", Optional.empty(), Optional.empty(), Optional.empty()), settings(0).method_9634()));
    public static final class_2248 field_10149 = register("oak_door", new class_2323(class_8177.field_42823, settings(3)));
    public static final class_2248 field_10137 = register("oak_trapdoor", new class_2533(class_8177.field_42823, settings(3)));
    public static final class_2248 field_10479 = register("short_grass", new class_2261(settings(0).method_9634()));
    /**
     * The feature key is null here and this stub's constructor ignores it; the game's red and
     * brown mushrooms name their huge-mushroom feature here, which bone meal grows.
     */
    public static final class_2248 field_10559 = register("red_mushroom", new class_2420(null, settings(0).method_9634()));
    public static final class_2248 field_10251 = register("brown_mushroom", new class_2420(null, settings(0).method_9634()));
    public static final class_2248 field_10166 = register("bone_block", new class_2465(settings(2)));

    private class_2246() {
    }

    private static class_4970.class_2251 settings(float hardness) {
        return class_4970.class_2251.method_9637().method_9632(hardness);
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
