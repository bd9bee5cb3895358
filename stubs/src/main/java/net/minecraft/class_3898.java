// Stand-in for Minecraft's ServerChunkLoadingManager (class_3898): only what the mod calls.
package net.minecraft;

import java.util.List;

public class class_3898 {
    // Clients view the server's own chunk storage, so there is nothing to send.
    public void method_49421(List<class_2791> chunks) {
    }
}
