// Stand-in for Minecraft's World (class_1937): only what the mod calls.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));
    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;
    /** Stand-in record of the sounds played in this world (nothing is heard). */
    public final List<class_3414> sounds = new ArrayList<>();
    protected final List<class_1297> entities;
    private final class_1937 base; // the world whose chunks, entities and time this one shows
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Long2ObjectMap<class_2818> chunks;
    private final class_2680[][] template;
    protected long time;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean flat) {
        this.field_9236 = false;
        this.base = this;
        this.server = server;
        this.key = key;
        this.entities = new ArrayList<>();
        this.chunks = new Long2ObjectOpenHashMap<>();
        this.template = flat ? class_2791.flatTemplate() : new class_2680[class_2791.SECTIONS][];
    }

    /** A world sharing {@code viewOf}'s chunks, entities and time (the client's view of the integrated server). */
    protected class_1937(class_1937 viewOf, boolean isClient) {
        this.field_9236 = isClient;
        this.base = viewOf;
        this.server = viewOf.server;
        this.key = viewOf.key;
        this.entities = viewOf.entities;
        this.chunks = viewOf.chunks;
        this.template = viewOf.template;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public MinecraftServer method_8503() { return server; }
    public class_5455 method_30349() { return server.method_30611(); }
    public class_5819 method_8409() { return field_9229; }
    public long method_8510() { return base.time; }

    /**
     * Day here comes from the clock alone, not from sky darkness as in Minecraft, and only the
     * nether key counts as having no day.
     */
    public boolean method_8530() {
        long t = base.time % 24000;
        return key != field_25180 && (t < 13000 || t >= 23000); // the nether has no day
    }

    @Override
    public int method_31607() { return class_2791.BOTTOM; }
    @Override
    public int method_31605() { return class_2791.SECTIONS * 16; }
    /**
     * Fixed at 63 for every world, where Minecraft reads it from the chunk generator.
     */
    public int method_8615() { return 63; }

    /** The chunk at chunk coordinates, generated on first use. */
    public class_2818 method_8497(int x, int z) {
        // Chunks are made here from a fixed template and one biome, not by Minecraft's chunk
        // generator.
        return chunks.computeIfAbsent(class_1923.method_8331(x, z), k -> new class_2818(new class_1923(x, z), template,
                method_30349().method_30530(class_7924.field_41236).method_46747(class_1972.field_9451)));
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        if (method_31606(pos)) return class_2246.field_10124.method_9564();
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4).method_8320(pos);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31606(pos)) return false;
        // Flags are ignored, so no neighbour updates or listeners follow, unlike Minecraft.
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4).method_12010(pos, state, false) != state;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return method_8497(x >> 4, z >> 4).method_12005(type, x & 15, z & 15) + 1;
    }

    public boolean method_8311(class_2338 pos) {
        return pos.method_10264() >= method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4)
                .method_16359(pos.method_10263() >> 2, pos.method_10264() >> 2, pos.method_10260() >> 2);
    }

    /**
     * A fresh object for every position, where Minecraft derives difficulty from time, moon and
     * world setting.
     */
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean method_8649(class_1297 entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    protected Stream<class_1297> live() { return new ArrayList<>(entities).stream().filter(e -> !e.method_31481()); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return live().filter(type::isInstance).map(type::cast)
                .filter(e -> e.method_5829().method_994(box) && predicate.test(e)).collect(Collectors.toCollection(ArrayList::new));
    }

    public List<? extends class_1657> method_18456() {
        return live().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        java.util.function.ToDoubleFunction<class_1657> distance2 = p -> {
            double dx = p.method_23317() - x, dy = p.method_23318() - y, dz = p.method_23321() - z;
            return dx * dx + dy * dy + dz * dz;
        };
        // Spectators are not left out here, unlike Minecraft.
        return method_18456().stream()
                .filter(p -> !(ignoreCreative && p.method_7337()))
                .filter(p -> maxDistance < 0 || distance2.applyAsDouble(p) < maxDistance * maxDistance)
                .min(Comparator.comparingDouble(distance2)).orElse(null);
    }
}
