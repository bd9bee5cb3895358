// Stand-in for Minecraft's MinecraftClient (class_310): only what the mod calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142();
    private final class_634 networkHandler = new class_634();
    /** Stand-in: the integrated server and the server player this client plays as. */
    public final MinecraftServer server;
    public final class_3222 host;

    public class_310(MinecraftServer server, class_3222 host) {
        instance = this;
        this.server = server;
        this.host = host;
        field_1687 = new class_638(host.method_37908());
        field_1724 = new class_746(field_1687, host);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1142 method_1538() {
        return musicTracker;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, class_332.WIDTH, class_332.HEIGHT);
    }

    /** One client tick, then one frame of HUD. */
    public void method_1574() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1724 != null) field_1724.sync(host);
        soundManager.method_18670(false);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (field_1687 != null) HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), ignoreFreeze -> 1.0F);
    }

    /** Stand-in: leaves the world when the integrated server stops; the game has no client after. */
    public void disconnect() {
        method_1507(null);
        field_1724 = null;
        field_1687 = null;
        instance = null;
    }
}
