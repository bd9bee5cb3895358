// Stand-in for Minecraft's ClickableWidget (class_339): only what the mod calls.
package net.minecraft;

public abstract class class_339 {
    public int field_22760, field_22761;
    protected int field_22758, field_22759;
    public boolean field_22763 = true, field_22764 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
    }

    public void method_25355(class_2561 message) {
    }

    /**
     * Any mouse button clicks here, while Minecraft by default accepts only the left button.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || !field_22764 || mouseX < field_22760 || mouseY < field_22761
                || mouseX >= field_22760 + field_22758 || mouseY >= field_22761 + field_22759) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
