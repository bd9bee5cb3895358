// Stand-in for Fabric Loader's launcher: starts the mod on the stand-in host, as Fabric would on Minecraft.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static Path configDir = Path.of("config");
    /**
     * Gives whatever configDir holds when called: config under the working folder until a start
     * method points it into the run folder; Fabric's gives the game folder's config directory.
     */
    public static final FabricLoader LOADER = () -> configDir;
    private static final Set<String> STARTED = new HashSet<>();

    /** {@code server [ticks]} or {@code client [ticks]}, in the run folder ./run. */
    public static void main(String[] args) {
        // Mod log lines on stdout, at info even when Maven's -q lowered slf4j-simple's level in this JVM.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
        boolean client = args.length > 0 && args[0].equals("client");
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 200;
        Path run = Path.of("run");
        MinecraftServer server = client ? startClient(run).server : startServer(run);
        if (!client) join(server, "Player");
        tick(server, ticks);
        List<class_3222> players = new ArrayList<>(server.method_3760().method_14571());
        stop(server);
        for (class_3222 p : players) {
            for (class_2561 m : p.messages) System.out.println("[" + p.method_7334().getName() + " was told] " + m.getString());
        }
    }

    public static MinecraftServer startServer(Path runDir) {
        configDir = runDir.resolve("config");
        entrypoint("main");
        MinecraftServer server = new MinecraftServer(runDir);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    /** Both entrypoints, an integrated server, and its host player joined with a client. */
    public static class_310 startClient(Path runDir) {
        configDir = runDir.resolve("config");
        entrypoint("main");
        entrypoint("client");
        MinecraftServer server = startServer(runDir);
        class_3222 host = player(server, "Player");
        server.setHost(host.method_7334());
        class_310 client = new class_310(server, host);
        connect(server, host);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.method_1562(), ClientPlayNetworking::send, client);
        return client;
    }

    public static class_3222 join(MinecraftServer s, String name) {
        return connect(s, player(s, name));
    }

    public static void tick(MinecraftServer s, int n) {
        for (int i = 0; i < n; i++) {
            s.method_3748(() -> true);
            class_310 client = class_310.method_1551();
            if (client != null && client.server == s) client.method_1574();
        }
    }

    public static void stop(MinecraftServer s) {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(s);
        for (class_3222 p : List.copyOf(s.method_3760().method_14571())) {
            ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(p.field_13987, s);
        }
        s.save();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(s);
        class_310 client = class_310.method_1551();
        if (client != null && client.server == s) {
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.method_1562(), client);
            client.disconnect();
        }
    }

    /** The offline profile a player of this name joins with. */
    public static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private static class_3222 player(MinecraftServer s, String name) {
        class_3222 p = new class_3222(s, s.method_30002(), profile(name));
        p.method_5814(0.5, 65, 0.5);
        return p;
    }

    private static class_3222 connect(MinecraftServer s, class_3222 p) {
        p.field_13987 = new class_3244(p);
        s.method_3760().add(p);
        p.method_37908().method_8649(p);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.field_13987, payload -> ServerPlayNetworking.send(p, payload), s);
        return p;
    }

    /** Creates and starts the mod's entrypoints of this kind named in fabric.mod.json, once per JVM. */
    private static void entrypoint(String kind) {
        if (!STARTED.add(kind)) return;
        // Reads only the first fabric.mod.json the class path yields; Fabric collects the
        // entrypoints of every loaded mod.
        try (Reader r = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) return;
            for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
                // Each value must name a class with a no-argument constructor; Fabric's default
                // adapter also takes Class::field and Class::method references.
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                Object o = Class.forName(name).getDeclaredConstructor().newInstance();
                if (o instanceof ModInitializer m) m.onInitialize();
                else ((ClientModInitializer) o).onInitializeClient();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not start the " + kind + " entrypoint", e);
        }
    }
}
