// Stand-in for Minecraft's ServerWorld (class_3218): only what the mod calls.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    /** Stand-in record of the particles spawned in this world (nothing is drawn). */
    public final List<class_2394> particles = new ArrayList<>();
    private final class_3215 chunkManager;
    private final class_26 stateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_26 stateManager) {
        super(server, key, key == field_25179);
        this.stateManager = stateManager;
        this.chunkManager = new class_3215(this, stateManager);
    }

    public class_3215 method_14178() { return chunkManager; }
    public class_26 method_17983() { return stateManager; }
    public void method_29199(long t) { time = t; }

    public boolean method_17988(int x, int z, boolean forced) {
        long key = class_1923.method_8331(x, z);
        chunkManager.forcedState.method_80();
        return forced ? chunkManager.forced.add(key) : chunkManager.forced.remove(key);
    }

    public class_1297 method_14190(UUID uuid) {
        return live().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public Iterable<class_1297> method_27909() { return live().toList(); }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return live().filter(e -> e instanceof class_3222 p && predicate.test(p)).map(e -> (class_3222) e).toList();
    }

    @Override
    public List<class_3222> method_18456() { return method_18766(p -> true); }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Position, count, spread and speed are ignored, and every player counts; Minecraft counts
        // only players near enough to be sent the particles.
        particles.add(particle);
        return method_18456().size();
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        time++;
        LongSet loaded = chunkManager.loaded();
        // Only random ticks and entity ticks run here; Minecraft's world tick also runs scheduled
        // ticks and weather.
        for (long key : loaded) method_8497(class_1923.method_8325(key), class_1923.method_8332(key)).randomTick(this, field_9229);
        for (class_1297 entity : live().toList()) {
            if (loaded.contains(new class_1923(entity.method_24515()).method_8324())) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
