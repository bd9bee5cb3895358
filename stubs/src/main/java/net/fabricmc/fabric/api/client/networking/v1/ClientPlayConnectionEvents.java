// Stand-in for Fabric API's ClientPlayConnectionEvents: only what the launcher fires.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.*;

/**
 * No INIT event here, unlike Fabric API, which fires it before JOIN.
 */
public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class, ls -> (h, p, c) -> {
        for (var l : ls) l.onPlayReady(h, p, c);
    });
    public static final Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(Disconnect.class, ls -> (h, c) -> {
        for (var l : ls) l.onPlayDisconnect(h, c);
    });

    public interface Join { void onPlayReady(class_634 handler, PacketSender sender, class_310 client); }
    public interface Disconnect { void onPlayDisconnect(class_634 handler, class_310 client); }
}
