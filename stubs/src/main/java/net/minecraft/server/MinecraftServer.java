// Stand-in for Minecraft's MinecraftServer: only what the mod calls.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

/** Overworld and nether in a run folder; persistent states live under world/data and world/DIM-1/data. */
public class MinecraftServer {
    private final class_5455 registries = class_5455.of(class_1959.loadRegistry());
    private final class_3324 playerManager = new class_3324();
    private final class_3218 overworld;
    private final List<class_3218> worlds;
    private final long[] tickNanos = new long[100];
    private GameProfile host;
    private int ticks;

    public MinecraftServer(Path runDir) {
        // Only the overworld and nether exist here; Minecraft's server also loads the End and any
        // other dimensions its data defines.
        overworld = world(class_1937.field_25179, runDir.resolve("world/data"));
        worlds = List.of(overworld, world(class_1937.field_25180, runDir.resolve("world/DIM-1/data")));
    }

    private class_3218 world(class_5321<class_1937> key, Path dataDir) {
        return new class_3218(this, key, new class_26(dataDir, registries));
    }

    /** Stand-in glue: the integrated server's host player (single player when set). */
    public void setHost(GameProfile profile) { host = profile; }
    public boolean method_3724() { return host != null; }

    public boolean method_19466(GameProfile profile) {
        return host != null && host.getName().equalsIgnoreCase(profile.getName());
    }

    public class_5455 method_30611() { return registries; }
    public class_3218 method_30002() { return overworld; }
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.stream().filter(w -> w.method_27983() == key).findFirst().orElse(null);
    }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }

    /** Milliseconds per tick, averaged over the last 100 ticks. */
    public float method_54832() {
        long sum = 0;
        for (long nanos : tickNanos) sum += nanos;
        return sum / (float) Math.min(Math.max(ticks, 1), tickNanos.length) / 1_000_000f;
    }

    /**
     * Fires only the Fabric tick events around the world ticks; Minecraft's tick also handles
     * networking, players and periodic autosaves, which here happen only through save().
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        long start = System.nanoTime();
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : worlds) world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        tickNanos[ticks % tickNanos.length] = System.nanoTime() - start;
    }

    /** Stand-in glue: writes every world's changed persistent states to the run folder. */
    public void save() { for (class_3218 world : worlds) world.method_17983().method_125(); }
}
