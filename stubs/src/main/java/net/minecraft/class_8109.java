// Stand-in for Minecraft's DamageSources (class_8109): only what the mod calls.
package net.minecraft;

public class class_8109 {
    // The host reads damage types from data; the stand-in registers the few its sources use.
    private static final class_2378<class_8110> TYPES = new class_2378<>(class_7924.field_42534);
    private static final class_6880<class_8110> GENERIC = type("generic"), MAGIC = type("magic"), OUT_OF_WORLD = type("out_of_world"),
            MOB = type("mob_attack"), PLAYER = type("player_attack"), THROWN = type("thrown"), FALL = type("fall");

    private static class_6880<class_8110> type(String id) {
        return class_2378.method_47985(TYPES, class_2960.method_60656(id), new class_8110(id));
    }

    public class_1282 method_48830() { return new class_1282(GENERIC, null); }
    public class_1282 method_48831() { return new class_1282(MAGIC, null); }
    public class_1282 method_48829() { return new class_1282(OUT_OF_WORLD, null); }
    public class_1282 method_48827() { return new class_1282(FALL, null); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(MOB, attacker); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(PLAYER, attacker); }
    public class_1282 method_48811(class_1297 projectile, class_1297 attacker) { return new class_1282(THROWN, attacker); }
}
