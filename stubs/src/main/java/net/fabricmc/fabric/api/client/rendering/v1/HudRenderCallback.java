// Stand-in for Fabric API's HudRenderCallback: fired once per client tick by the stand-in client.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = EventFactory.createArrayBacked(HudRenderCallback.class, ls -> (c, t) -> {
        for (var l : ls) l.onHudRender(c, t);
    });

    void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
