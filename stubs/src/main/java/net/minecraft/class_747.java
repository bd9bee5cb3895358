// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (class_747): only what the mod calls.
package net.minecraft;

public record class_747(class_1270 field_17280, class_2561 field_3947) implements class_3908 {
    @Override
    public class_2561 method_5476() { return field_3947; }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return field_17280.createMenu(syncId, playerInventory, player);
    }
}
