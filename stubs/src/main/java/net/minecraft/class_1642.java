// Stand-in for Minecraft's ZombieEntity (class_1642): only what the mod calls.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    /** Hunts players: walks up to them and strikes. */
    @Override
    protected void method_5959() {
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6201.method_6277(7, new class_1379(this, 0.8));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
