// Stand-in for Minecraft's HandledScreen (class_465): only what the mod calls.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected final T field_2797;
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    public T method_17577() {
        return field_2797;
    }

    /** Closing tells the server side, as the host's close packet would. */
    @Override
    public void method_25419() {
        field_22787.host.method_7346();
        super.method_25419();
    }
}
