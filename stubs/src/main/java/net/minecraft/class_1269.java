// Stand-in for Minecraft's ActionResult (class_1269): only what the mod calls.
package net.minecraft;

public interface class_1269 {
    /**
     * Only one success value exists here, while Minecraft also has server-only and consume
     * successes.
     */
    class_9860 field_5812 = new class_9860();
    class_9859 field_5811 = new class_9859();
    class_9857 field_5814 = new class_9857();
    class_9862 field_52423 = new class_9862();

    default boolean method_23665() { return false; }

    final class class_9860 implements class_1269 {
        @Override public boolean method_23665() { return true; }
    }

    final class class_9859 implements class_1269 { }

    final class class_9857 implements class_1269 { }

    final class class_9862 implements class_1269 { }
}
