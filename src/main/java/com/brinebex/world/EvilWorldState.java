/*
 * Keeps one shared record of evil spread as a persistent-state entry: which chunks belong to which
 * evil, and per-column growth and purification bitsets. It also holds each chunk's biome from
 * before it turned, the forced chunks, pending staged feature jobs and one-time per-chunk marks.
 * Every mutator here that changes something calls method_80; the getters return live collections,
 * and changes made through them skip that call. Column bits belong to grown while a chunk is plain
 * and to purified once it is evil, and markEvil and clearEvil drop both. method_75 and fromNbt
 * write and read the same tag names.
 */
package com.brinebex.world;

import com.brinebex.WorldEvil;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongLinkedOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * Everything the evils remember about the overworld, by chunk key ({@code class_1923.method_8324}).
 */
public final class EvilWorldState extends class_18 {

    /**
     * Builds an empty state through the constructor when nothing is saved, and decodes saved data
     * with fromNbt.
     */
    private static final class_18.class_8645<EvilWorldState> TYPE =
            new class_18.class_8645<>(EvilWorldState::new, EvilWorldState::fromNbt, null);

    /**
     * One evil per chunk key; a key absent here is a plain chunk.
     */
    private final Long2ObjectOpenHashMap<WorldEvil> evilChunks = new Long2ObjectOpenHashMap<>();
    /** Per chunk a 256-bit set of columns (4 longs): grown ones on other chunks, purified ones on evil chunks. */
    private final Long2ObjectOpenHashMap<long[]> grown = new Long2ObjectOpenHashMap<>();
    private final Long2ObjectOpenHashMap<long[]> purified = new Long2ObjectOpenHashMap<>();
    /**
     * Biome ids as strings, kept across markEvil and dropped only by clearEvil or a null
     * rememberOriginalBiome.
     */
    private final Long2ObjectOpenHashMap<String> originalBiomes = new Long2ObjectOpenHashMap<>();
    // Insertion order, so the forced list rotates the same way after a reload.
    private final LongLinkedOpenHashSet forced = new LongLinkedOpenHashSet();
    /**
     * Pending stage-by-stage features in the order they were added, saved whole with each job's
     * current stage.
     */
    private final List<FeatureJob> jobs = new ArrayList<>();
    /**
     * Set-once marks: nothing in this class removes a key from these five sets.
     */
    private final LongOpenHashSet orbed = new LongOpenHashSet();
    private final LongOpenHashSet fossiled = new LongOpenHashSet();
    private final LongOpenHashSet featured = new LongOpenHashSet();
    private final LongOpenHashSet mouths = new LongOpenHashSet();
    private final LongOpenHashSet ravines = new LongOpenHashSet();

    /**
     * Looked up through the server's method_30002 world rather than the world passed in, so every
     * caller gets the same instance under one save key.
     */
    public static EvilWorldState get(class_3218 world) {
        return world.method_8503().method_30002().method_17983().method_17924(TYPE, "brinebex_world_evils");
    }

    // --- evil chunks ---

    public Long2ObjectMap<WorldEvil> getEvilChunks() {
        // Live map: puts or removes made through it skip the method_80 call that the mutators here
        // make.
        return evilChunks;
    }

    public boolean isEvilChunk(long key) {
        return evilChunks.containsKey(key);
    }

    public WorldEvil getChunkEvil(long key) {
        return evilChunks.get(key);
    }

    public void markEvil(long key, WorldEvil evil) {
        // A newly evil chunk starts with no purified columns, and its old growth bits no longer
        // apply, so both maps lose the key.
        evilChunks.put(key, evil);
        grown.remove(key);
        purified.remove(key);
        method_80();
    }

    /** Back to a plain chunk: its columns and remembered biome are forgotten too. */
    public void clearEvil(long key) {
        evilChunks.remove(key);
        grown.remove(key);
        purified.remove(key);
        originalBiomes.remove(key);
        method_80();
    }

    // --- columns ---

    /** Marks the column grown and returns how many distinct columns of the chunk are. */
    public int incrementColumnCount(long key, int x, int z) {
        return setColumn(grown, key, x, z);
    }

    public void decrementColumnCount(long key, int x, int z) {
        // A chunk with no growth record has nothing to clear and is not marked dirty.
        long[] bits = grown.get(key);
        if (bits == null) return;
        // Column index 0..255, with x in the high four bits. For x = 7, z = 3 the index is 115,
        // stored in word 115 >> 6 = 1 at bit 115 & 63 = 51, because a long shift uses only the low
        // six bits of i.
        int i = (x & 15) << 4 | (z & 15);
        bits[i >> 6] &= ~(1L << i);
        // An emptied set drops its key, so getInfectedChunkKeys stops listing the chunk.
        if (count(bits) == 0) grown.remove(key);
        method_80();
    }

    public int incrementPurifiedColumn(long key, int x, int z) {
        return setColumn(purified, key, x, z);
    }

    private int setColumn(Long2ObjectOpenHashMap<long[]> map, long key, int x, int z) {
        long[] bits = map.get(key);
        // The bitset is created on first use with all columns clear.
        if (bits == null) map.put(key, bits = new long[4]);
        int i = (x & 15) << 4 | (z & 15);
        bits[i >> 6] |= 1L << i;
        method_80();
        // Setting a column twice leaves the count unchanged, so callers see distinct columns, from
        // 1 up to 256.
        return count(bits);
    }

    private static int count(long[] bits) {
        int n = 0;
        for (long b : bits) n += Long.bitCount(b);
        return n;
    }

    /** Chunks with grown columns that have not flipped evil. */
    public long[] getInfectedChunkKeys() {
        // A fresh array of the keys in grown only.
        return grown.keySet().toLongArray();
    }

    // --- original biomes ---

    public void rememberOriginalBiome(long key, String biomeId) {
        // A null id forgets the chunk's biome instead of storing null.
        if (biomeId == null) originalBiomes.remove(key);
        else originalBiomes.put(key, biomeId);
        method_80();
    }

    public String getOriginalBiome(long key) {
        return originalBiomes.get(key);
    }

    // --- forced chunks ---

    public long[] getForcedChunks() {
        return forced.toLongArray();
    }

    public void addForcedChunk(long key) {
        // Marked dirty only when the set actually changed; removal works the same way.
        if (forced.add(key)) method_80();
    }

    public void removeForcedChunk(long key) {
        if (forced.remove(key)) method_80();
    }

    public boolean isForcedChunk(long key) {
        return forced.contains(key);
    }

    // --- jobs ---

    public List<FeatureJob> getJobs() {
        // Live list: advancing a job's stage or removing a job through it does not call method_80.
        return jobs;
    }

    public void addJob(FeatureJob job) {
        jobs.add(job);
        method_80();
    }

    // --- per-chunk marks ---

    public boolean isOrbed(long key) {
        return orbed.contains(key);
    }

    public void markOrbed(long key) {
        mark(orbed, key);
    }

    public boolean isFossiled(long key) {
        return fossiled.contains(key);
    }

    public void markFossiled(long key) {
        mark(fossiled, key);
    }

    public boolean isFeatured(long key) {
        return featured.contains(key);
    }

    public void markFeatured(long key) {
        mark(featured, key);
    }

    public void markCrimsonMouth(int chunkX, int chunkZ) {
        mark(mouths, class_1923.method_8331(chunkX, chunkZ));
    }

    public void markHallowRavine(int chunkX, int chunkZ) {
        mark(ravines, class_1923.method_8331(chunkX, chunkZ));
    }

    /** Whether a mouth lies within {@code distance} chunks on both axes. */
    public boolean hasMouthWithin(int chunkX, int chunkZ, int distance) {
        return within(mouths, chunkX, chunkZ, distance);
    }

    public boolean hasRavineWithin(int chunkX, int chunkZ, int distance) {
        return within(ravines, chunkX, chunkZ, distance);
    }

    /**
     * Re-marking a key that is already present changes nothing and skips method_80.
     */
    private void mark(LongSet set, long key) {
        if (set.add(key)) method_80();
    }

    private static boolean within(LongSet set, int chunkX, int chunkZ, int distance) {
        // Linear scan with the same limit on each axis. A mouth at chunk (10, 4) is within 3 of
        // (7, 6), since both differences, 3 and 2, are at most 3.
        for (long key : set) {
            if (Math.abs(class_1923.method_8325(key) - chunkX) <= distance
                    && Math.abs(class_1923.method_8332(key) - chunkZ) <= distance) return true;
        }
        return false;
    }

    // --- NBT ---

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup) {
        // One long array per evil, under its lowercased name. Each key lands in exactly one array
        // because the map holds one evil per key.
        for (WorldEvil evil : WorldEvil.values()) {
            nbt.method_10564(name(evil), evilChunks.long2ObjectEntrySet().stream()
                    .filter(e -> e.getValue() == evil).mapToLong(Long2ObjectMap.Entry::getLongKey).toArray());
        }
        nbt.method_10564("grown", writeColumns(grown));
        nbt.method_10564("purified", writeColumns(purified));
        class_2487 biomes = new class_2487();
        // NBT compound keys are strings, so chunk keys go in as decimal text and fromNbt parses
        // them back.
        originalBiomes.forEach((key, id) -> biomes.method_10582(Long.toString(key), id));
        nbt.method_10566("biomes", biomes);
        nbt.method_10564("forced", forced.toLongArray());
        class_2499 list = new class_2499();
        for (FeatureJob job : jobs) {
            class_2487 tag = new class_2487();
            tag.method_10582("kind", job.kind.name());
            // The origin is packed into one long, and fromNbt unpacks it with method_10092.
            tag.method_10544("origin", job.origin.method_10063());
            tag.method_10544("seed", job.seed);
            tag.method_10569("stage", job.stage);
            list.add(tag);
        }
        nbt.method_10566("jobs", list);
        nbt.method_10564("orbed", orbed.toLongArray());
        nbt.method_10564("fossiled", fossiled.toLongArray());
        nbt.method_10564("featured", featured.toLongArray());
        nbt.method_10564("mouths", mouths.toLongArray());
        nbt.method_10564("ravines", ravines.toLongArray());
        return nbt;
    }

    private static EvilWorldState fromNbt(class_2487 nbt, class_7225.class_7874 lookup) {
        EvilWorldState state = new EvilWorldState();
        for (WorldEvil evil : WorldEvil.values()) {
            for (long key : nbt.method_10565(name(evil))) state.evilChunks.put(key, evil);
        }
        readColumns(nbt.method_10565("grown"), state.grown);
        readColumns(nbt.method_10565("purified"), state.purified);
        class_2487 biomes = nbt.method_10562("biomes");
        for (String key : biomes.method_10541()) state.originalBiomes.put(Long.parseLong(key), biomes.method_10558(key));
        read(nbt.method_10565("forced"), state.forced);
        // Type 10 selects compound entries, which is the kind written for each job.
        class_2499 list = nbt.method_10554("jobs", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 tag = list.method_10602(i);
            // Enum valueOf throws on a kind name that no longer exists, which stops the whole
            // load.
            state.jobs.add(new FeatureJob(FeatureJob.Kind.valueOf(tag.method_10558("kind")),
                    class_2338.method_10092(tag.method_10537("origin")), tag.method_10537("seed"), tag.method_10550("stage")));
        }
        read(nbt.method_10565("orbed"), state.orbed);
        read(nbt.method_10565("fossiled"), state.fossiled);
        read(nbt.method_10565("featured"), state.featured);
        read(nbt.method_10565("mouths"), state.mouths);
        read(nbt.method_10565("ravines"), state.ravines);
        return state;
    }

    private static String name(WorldEvil evil) {
        // Locale.ROOT keeps tag names the same whatever the default locale is.
        return evil.name().toLowerCase(Locale.ROOT);
    }

    private static void read(long[] keys, LongSet into) {
        for (long key : keys) into.add(key);
    }

    // Flat runs of five longs: the chunk key, then its four column words.
    private static long[] writeColumns(Long2ObjectOpenHashMap<long[]> map) {
        // Two chunks give ten longs: key A, A's four words, key B, B's four words.
        long[] out = new long[map.size() * 5];
        int i = 0;
        for (Long2ObjectMap.Entry<long[]> e : map.long2ObjectEntrySet()) {
            out[i] = e.getLongKey();
            System.arraycopy(e.getValue(), 0, out, i + 1, 4);
            i += 5;
        }
        return out;
    }

    private static void readColumns(long[] in, Long2ObjectOpenHashMap<long[]> into) {
        // Only whole runs of five are read: a 12-long array yields runs at 0 and 5, and its last
        // two longs are ignored.
        for (int i = 0; i + 4 < in.length; i += 5) {
            // Copies the words, so each chunk owns its own four-word array.
            into.put(in[i], java.util.Arrays.copyOfRange(in, i + 1, i + 5));
        }
    }
}
