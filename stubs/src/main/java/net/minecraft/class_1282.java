// Stand-in for Minecraft's DamageSource (class_1282): only what the mod calls.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public boolean method_48789(class_6862<class_8110> tag) { return type.method_40220(tag); }
    public class_1297 method_5529() { return attacker; }
}
