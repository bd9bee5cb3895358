// Stand-in for Minecraft's ClientPlayerEntity (class_746): only what the mod calls.
package net.minecraft;

import java.util.List;

public class class_746 extends class_1657 {
    public class_746(class_638 world, class_3222 host) {
        super(world, host.method_24515(), host.method_36454(), host.method_7334());
        sync(host);
    }

    /** Stand-in: takes the position and status effects the server reports for its player. */
    void sync(class_3222 host) {
        method_5808(host.method_23317(), host.method_23318(), host.method_23321(), host.method_36454(), host.method_36455());
        for (class_1293 e : List.copyOf(method_6026())) if (!host.method_6059(e.method_5579())) method_6016(e.method_5579());
        for (class_1293 e : host.method_6026()) if (!method_6059(e.method_5579())) method_6092(e);
    }
}
