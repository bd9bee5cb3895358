// Stand-in for Minecraft's ItemUsageContext (class_1838): only what the mod calls.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;

    /**
     * The hand only picks the stack, while Minecraft's context also keeps it.
     */
    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.world = player.method_37908();
        this.player = player;
        this.stack = player.method_5998(hand);
        this.hit = hit;
    }

    public class_1937 method_8045() { return world; }

    public class_1657 method_8036() { return player; }

    public class_1799 method_8041() { return stack; }

    public class_2338 method_8037() { return hit.method_17777(); }

    public class_2350 method_8038() { return hit.method_17780(); }
}
