// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final class_3222 field_14140;
    /** Stand-in: every payload this player's client received, as decoded from the wire. */
    public final List<class_8710> payloads = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public class_3222 method_32311() {
        return field_14140;
    }
}
