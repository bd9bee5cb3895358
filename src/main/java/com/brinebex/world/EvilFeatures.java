package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Overworld tick driver for evil features:
 *
 * - Advances queued feature jobs and rolls new features (altars, orb
 *   geodes, fossils, crystals, chasms, mouths, ravines) in loaded evil
 *   chunks.
 * - With offline spread on, force-loads the frontier around evil and
 *   infected chunks, capped and rotated, and converts surface blocks in
 *   forced chunks that border evil chunks.
 * - An optional MSPT-based auto-throttle lowers the effective cap when
 *   the server lags and raises it again when there is headroom.
 */
public final class EvilFeatures {

    /** Features are considered every 20 ticks (1 second). */
    public static final int TICK_INTERVAL = 20;

    // 1-in-N chances per visited chunk; scaled down when only part of
    // the evil set is visited in a cycle.
    public static final int BIG_FEATURE_CHANCE = 9000;
    public static final int ORB_GEODE_CHANCE = 5000;
    public static final int CRIMSON_FOSSIL_CHANCE = 7000;
    /** 1-in-N chance per HALLOW chunk to grow cave crystal clusters. */
    public static final int CRYSTAL_PATCH_CHANCE = 60;
    public static final int CRYSTAL_ATTEMPTS = 40;
    public static final int CRYSTAL_SAMPLES = 3;
    public static final int MOUTH_MIN_CHUNK_DISTANCE = 3;
    /** 1-in-N chance a mouth may open despite another within range —
     *  rare overlaps. */
    public static final int MOUTH_CROWD_BYPASS = 12;
    public static final int HALLOW_RAVINE_CHANCE = 18000;
    /** Minimum chunk spacing between ravines. */
    public static final int RAVINE_MIN_CHUNK_DISTANCE = 8;
    /** 1-in-N bypass of the ravine minimum — two crevices can meet. */
    public static final int RAVINE_CROWD_BYPASS = 20;
    public static final int CAVE_ALTAR_CHANCE = 6000;
    /** Big features need at least this many evil chunks among the 8
     *  surrounding chunks. */
    public static final int MIN_EVIL_NEIGHBORS = 4;
    public static final int FORCE_LOAD_INTERVAL = 100;
    /** Slow cycles per frontier rotation step. */
    public static final int ROTATE_EVERY = 6;
    /** Forced chunks visited per seeding cycle. */
    public static final int SEED_BUDGET = 64;
    /** Evil chunks visited per feature cycle. */
    public static final int FEATURE_BUDGET = 256;

    private static int forceCursor;
    private static int forceCycles;
    private static int seedCursor;
    private static int patchCursor;
    /** Snapshot of the evil chunk keys, refreshed every
     *  {@link #FORCE_LOAD_INTERVAL} ticks. */
    private static long[] evilKeyCache = new long[0];
    /** Frontier chunks that should be held force-loaded. */
    private static it.unimi.dsi.fastutil.longs.LongOpenHashSet desiredChunks =
        new it.unimi.dsi.fastutil.longs.LongOpenHashSet();
    /** Effective forced-chunk cap after auto-throttle; 0 = no cap. */
    private static int throttledLimit = BrineBexConfig.UNLIMITED;

    private EvilFeatures() {}

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(EvilFeatures::tick);
    }

    public static void onConfigChanged(BrineBexConfig config) {
        // Rotation state and snapshots reset. Until the next slow cycle, no features are rolled,
        // and the empty desired set makes each cycle release forced chunks within the release
        // budget.
        throttledLimit = config.forcedChunkLimit;
        forceCursor = 0;
        forceCycles = 0;
        seedCursor = 0;
        patchCursor = 0;
        evilKeyCache = new long[0];
        desiredChunks = new it.unimi.dsi.fastutil.longs.LongOpenHashSet();
    }

    private static void tick(class_3218 world) {
        if (world.method_27983() != class_1937.field_25179) return;
        if (world.method_8510() % TICK_INTERVAL != 0) return;

        BrineBexConfig config = ConfigManager.active();
        EvilWorldState state = EvilWorldState.get(world);
        // Slow cycle: refresh the evil-set snapshot and recompute the
        // throttle and the forced frontier.
        boolean seedCycle = world.method_8510() % FORCE_LOAD_INTERVAL == 0;
        // The snapshot can lag the live set by up to one slow cycle, hence the recheck when
        // visiting keys.
        if (seedCycle) evilKeyCache = state.getEvilChunks().keySet().toLongArray();

        // Jobs advance regardless of offline-spread: only loaded chunks.
        advanceJobs(world, state);
        seedNewFeatures(world, state);

        if (!config.offlineSpread) {
            // Clearing the desired set lets re-enabling start from a fresh frontier. Release
            // continues each cycle until nothing is forced.
            desiredChunks = new it.unimi.dsi.fastutil.longs.LongOpenHashSet();
            releaseAllForcedChunks(world, state, config);
            return;
        }

        // Convert surface blocks in forced chunks that border evil chunks.
        seedFrontierSpread(world, state);
        // The throttle must update before the frontier, because updateForcedChunks reads the new
        // cap.
        if (seedCycle) {
            updateThrottle(world, state, config);
            updateForcedChunks(state, config);
        }
        // Applied every feature cycle while the desired set changes only on slow cycles, so the
        // bounded budgets catch up over several cycles.
        applyForcedChunks(world, state, config);
    }

    /**
     * Observer-lag auto-throttle: cut the effective cap by a quarter on
     * heavy MSPT, grow it back slowly when there's headroom.
     */
    private static void updateThrottle(class_3218 world, EvilWorldState state,
                                       BrineBexConfig config) {
        if (!config.autoThrottle) {
            throttledLimit = config.forcedChunkLimit;
            return;
        }
        net.minecraft.server.MinecraftServer server = world.method_8503();
        float mspt = server.method_54832();
        int held = state.getForcedChunks().length;
        if (mspt > config.lagThresholdMillis) {
            // With no cap, the first cut starts from the number actually held. Example: 200 held
            // gives 150, never below 8.
            int from = throttledLimit == BrineBexConfig.UNLIMITED ? held : throttledLimit;
            throttledLimit = Math.max(BrineBexConfig.MIN_AUTO_LIMIT, from * 3 / 4);
        } else if (mspt < config.lagThresholdMillis * 0.7F && throttledLimit != BrineBexConfig.UNLIMITED) {
            // Grows by an eighth, at least 8. Example: 64 becomes 72, 400 becomes 450.
            int grown = throttledLimit + Math.max(8, throttledLimit / 8);
            if (config.isUnlimited()) {
                // Once the cap clears the held count by 8 it no longer binds, so it returns to 0
                // (no cap).
                throttledLimit = grown >= held + 8 ? BrineBexConfig.UNLIMITED : grown;
            } else {
                throttledLimit = Math.min(config.forcedChunkLimit, grown);
            }
        }
    }

    /** Current forced-chunk cap; 0 means no cap. */
    public static int effectiveLimit() {
        return throttledLimit;
    }

    /** Offline spread off: release forced chunks, a bounded number per
     *  cycle. */
    private static void releaseAllForcedChunks(class_3218 world, EvilWorldState state,
                                               BrineBexConfig config) {
        long[] forced = state.getForcedChunks();
        if (forced.length == 0) return;
        int budget = releaseBudget(config);
        for (long key : forced) {
            // Postfix decrement releases exactly budget chunks per cycle.
            if (budget-- <= 0) break;
            world.method_17988(class_1923.method_8325(key), class_1923.method_8332(key), false);
            state.removeForcedChunk(key);
        }
    }

    /**
     * The desired forced set is the FRONTIER: non-evil chunks in the
     * one-hop Von Neumann ring around evil and infected chunks, plus
     * infected chunks that are not evil. When the ring holds more chunks
     * than the effective cap, it ROTATES through the candidates across
     * cycles so the whole leading edge gets its turn instead of starving
     * a fixed slice of it.
     */
    private static void updateForcedChunks(EvilWorldState state, BrineBexConfig config) {
        it.unimi.dsi.fastutil.longs.LongOpenHashSet frontier =
            new it.unimi.dsi.fastutil.longs.LongOpenHashSet();
        // Evil and infected chunks both contribute to the frontier.
        it.unimi.dsi.fastutil.longs.LongOpenHashSet sources =
            new it.unimi.dsi.fastutil.longs.LongOpenHashSet();
        for (long k : state.getEvilChunks().keySet()) sources.add(k);
        for (long k : state.getInfectedChunkKeys()) sources.add(k);
        for (long key : sources) {
            // Infected chunks that are not evil are held themselves. Evil chunks never enter the
            // frontier.
            if (!state.isEvilChunk(key)) frontier.add(key);
            int cx = class_1923.method_8325(key);
            int cz = class_1923.method_8332(key);
            for (int i = 0; i < 4; i++) {
                int nx = cx + (i == 0 ? 1 : i == 1 ? -1 : 0);
                int nz = cz + (i == 2 ? 1 : i == 3 ? -1 : 0);
                long neighbor = class_1923.method_8331(nx, nz);
                if (!state.isEvilChunk(neighbor)) frontier.add(neighbor);
            }
        }
        int limit = effectiveLimit();
        // Everything fits, so rotation restarts from zero for the next time the frontier
        // overflows.
        if (limit == BrineBexConfig.UNLIMITED || frontier.size() <= limit) {
            desiredChunks = frontier;
            forceCursor = 0;
            forceCycles = 0;
            return;
        }
        long[] all = frontier.toLongArray();
        // Sorting makes the order depend only on the keys, so the cursor walks the same sequence
        // across cycles while the frontier is unchanged.
        java.util.Arrays.sort(all); // stable order so the rotation walks the ring
        it.unimi.dsi.fastutil.longs.LongOpenHashSet desired =
            new it.unimi.dsi.fastutil.longs.LongOpenHashSet();
        int take = Math.min(limit, all.length);
        for (int i = 0; i < take; i++) {
            // Wraps around the ring. Example: 300 candidates, cap 100, cursor 250 picks 250..299
            // then 0..49.
            desired.add(all[Math.floorMod(forceCursor + i, all.length)]);
        }
        // The window shifts by a full cap every ROTATE_EVERY slow cycles, i.e. every 600 ticks at
        // the current constants.
        if (++forceCycles >= ROTATE_EVERY) {
            forceCycles = 0;
            // floorMod also pulls a cursor back into range after the frontier shrinks.
            forceCursor = Math.floorMod(forceCursor + take, all.length);
        }
        desiredChunks = desired;
    }

    /** Release/acquire toward the desired set, bounded per cycle;
     *  releases get a wider budget so the rotation drops stale frontier
     *  chunks quickly. */
    private static void applyForcedChunks(class_3218 world, EvilWorldState state,
                                          BrineBexConfig config) {
        it.unimi.dsi.fastutil.longs.LongOpenHashSet desired = desiredChunks;
        int budget = releaseBudget(config);
        // Releases run first so stale chunks drop before new ones are acquired in the same cycle.
        for (long key : state.getForcedChunks()) {
            if (budget <= 0) break;
            if (!desired.contains(key)) {
                world.method_17988(class_1923.method_8325(key), class_1923.method_8332(key), false);
                state.removeForcedChunk(key);
                budget--;
            }
        }
        budget = config.chunksPerCycle;
        for (long key : desired) {
            if (budget <= 0) break;
            if (!state.isForcedChunk(key)) {
                world.method_17988(class_1923.method_8325(key), class_1923.method_8332(key), true);
                state.addForcedChunk(key);
                budget--;
            }
        }
    }

    private static int releaseBudget(BrineBexConfig config) {
        // Example: chunksPerCycle 4 allows 32 releases; 0 still allows 8.
        return Math.max(8, config.chunksPerCycle * 8);
    }

    private static void advanceJobs(class_3218 world, EvilWorldState state) {
        boolean dirty = false;
        java.util.Iterator<FeatureJob> iterator = state.getJobs().iterator();
        while (iterator.hasNext()) {
            FeatureJob job = iterator.next();
            // A job waits until the 11x11 chunks around its origin are loaded, and it keeps its
            // place in the queue.
            if (!isAreaLoaded(world, job.origin, 5)) continue; // wait for load
            boolean done = switch (job.kind) {
                case CHASM -> ChasmJob.advance(world, job);
                case CRIMSON_MOUTH -> CrimsonMouthJob.advance(world, job);
                case HALLOW_RAVINE -> HallowRavineJob.advance(world, job);
            };
            // stage counts advances and is bumped even on the advance that finishes the job.
            job.stage++;
            dirty = true;
            if (done) iterator.remove();
        }
        // State is flagged only when at least one job advanced.
        if (dirty) state.method_80();
    }

    private static boolean isAreaLoaded(class_3218 world, class_2338 center, int chunkRadius) {
        int chunkX = center.method_10263() >> 4;
        int chunkZ = center.method_10260() >> 4;
        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                if (!world.method_14178().method_12123(chunkX + dx, chunkZ + dz)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Offline frontier seeding: for loaded forced chunks that border an
     * evil chunk, sample columns and convert the first convertible block
     * from two above to three below the surface.
     */
    private static void seedFrontierSpread(class_3218 world, EvilWorldState state) {
        long[] forced = state.getForcedChunks();
        if (forced.length == 0) return;
        class_5819 random = world.method_8409();
        int visits = Math.min(SEED_BUDGET, forced.length);
        // The cursor moves before the loop, so a cycle visits the slice after the previous one.
        // Example: 100 forced, 64 visits, cursor 0 becomes 64, visiting indices 64..99 then 0..27.
        seedCursor = Math.floorMod(seedCursor + visits, forced.length);
        for (int n = 0; n < visits; n++) {
            long key = forced[Math.floorMod(seedCursor + n, forced.length)];
            int cx = class_1923.method_8325(key);
            int cz = class_1923.method_8332(key);
            if (!world.method_14178().method_12123(cx, cz)) continue;
            // Take the evil of the first orthogonal evil neighbor.
            WorldEvil evil = null;
            // Neighbors are tried in +x, -x, +z, -z order and the first evil one wins.
            for (int i = 0; i < 4 && evil == null; i++) {
                int nx = cx + (i == 0 ? 1 : i == 1 ? -1 : 0);
                int nz = cz + (i == 2 ? 1 : i == 3 ? -1 : 0);
                long neighbor = class_1923.method_8331(nx, nz);
                if (state.isEvilChunk(neighbor)) evil = state.getChunkEvil(neighbor);
            }
            if (evil == null) continue;
            int baseX = cx << 4;
            int baseZ = cz << 4;
            // Six random columns per chunk, each converting at most one block.
            for (int attempt = 0; attempt < 6; attempt++) {
                int x = baseX + random.method_43048(16);
                int z = baseZ + random.method_43048(16);
                int top = world.method_8624(class_2902.class_2903.field_13203, x, z);
                // Scans downward so the highest convertible block in the band is converted.
                for (int dy = 2; dy >= -3; dy--) {
                    class_2338 target = new class_2338(x, top + dy, z);
                    if (EvilConverter.getConversion(world.method_8320(target).method_26204(), evil) != null) {
                        EvilConverter.convert(world, target, evil);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rolls for altars, orb geodes, fossils, crystals and big features on
     * a rotating slice of at most {@link #FEATURE_BUDGET} evil chunks per
     * cycle; when only part of the evil set is visited, every chance is
     * scaled by visits/total so the expected yield stays the same.
     */
    private static void seedNewFeatures(class_3218 world, EvilWorldState state) {
        class_5819 random = world.method_8409();
        long[] keys = evilKeyCache;
        if (keys.length == 0) return;
        int visits = Math.min(FEATURE_BUDGET, keys.length);
        int altarChance = scaleChance(CAVE_ALTAR_CHANCE, visits, keys.length);
        int orbChance = scaleChance(ORB_GEODE_CHANCE, visits, keys.length);
        int fossilChance = scaleChance(CRIMSON_FOSSIL_CHANCE, visits, keys.length);
        int crystalChance = scaleChance(CRYSTAL_PATCH_CHANCE, visits, keys.length);
        int bigChance = scaleChance(BIG_FEATURE_CHANCE, visits, keys.length);
        int ravineChance = scaleChance(HALLOW_RAVINE_CHANCE, visits, keys.length);
        // Same rotation as the frontier seeding. Visiting a chunk only visits/total of the time is
        // offset by the scaled chances above.
        patchCursor = Math.floorMod(patchCursor + visits, keys.length);
        for (int n = 0; n < visits; n++) {
            long key = keys[Math.floorMod(patchCursor + n, keys.length)];
            if (!state.isEvilChunk(key)) continue; // may have changed since the snapshot
            int chunkX = class_1923.method_8325(key);
            int chunkZ = class_1923.method_8332(key);
            if (!world.method_14178().method_12123(chunkX, chunkZ)) continue;
            WorldEvil chunkEvil = state.getChunkEvil(key);

            // Altars have no per-chunk mark, so a chunk can roll for one every visit.
            if (chunkEvil != WorldEvil.HALLOW && random.method_43048(altarChance) == 0) {
                tryPlaceCaveAltar(world, chunkX, chunkZ, chunkEvil, random);
            }
            if (chunkEvil == WorldEvil.CORRUPTION && !state.isOrbed(key)
                && random.method_43048(orbChance) == 0) {
                // Marked only on success, so a failed placement can retry on a later visit.
                if (spawnOrbGeode(world, chunkX, chunkZ, random)) state.markOrbed(key);
            }
            if (chunkEvil == WorldEvil.CRIMSON && !state.isFossiled(key)
                && random.method_43048(fossilChance) == 0) {
                if (CrimsonFossil.generate(world, chunkX, chunkZ, random)) state.markFossiled(key);
            }
            if (chunkEvil == WorldEvil.HALLOW && random.method_43048(crystalChance) == 0) {
                growCaveCrystals(world, chunkX, chunkZ, random);
            }

            // Big features happen at most once per chunk and need at least 4 of the 8 surrounding
            // chunks to be evil.
            if (state.isFeatured(key)
                || countEvilNeighbors(state, chunkX, chunkZ) < MIN_EVIL_NEIGHBORS) continue;
            // HALLOW chunks roll the ravine chance in place of the big-feature chance.
            if (random.method_43048(chunkEvil == WorldEvil.HALLOW ? ravineChance : bigChance) != 0) continue;

            // 2 + [0,12) keeps the origin at offsets 2..13, away from the chunk edges.
            int x = (chunkX << 4) + 2 + random.method_43048(12);
            int z = (chunkZ << 4) + 2 + random.method_43048(12);
            class_2338 origin = EvilCarver.surfaceAt(world, x, z);
            // No mark is set on this path, so the chunk can roll again later.
            if (origin == null) continue;
            FeatureJob.Kind kind = switch (chunkEvil) {
                case CORRUPTION -> FeatureJob.Kind.CHASM;
                case CRIMSON -> FeatureJob.Kind.CRIMSON_MOUTH;
                case HALLOW -> FeatureJob.Kind.HALLOW_RAVINE;
            };
            // Mouths and ravines keep their spacing, with rare overlaps.
            if (kind == FeatureJob.Kind.CRIMSON_MOUTH && state.hasMouthWithin(chunkX, chunkZ, MOUTH_MIN_CHUNK_DISTANCE)
                && random.method_43048(MOUTH_CROWD_BYPASS) != 0) continue;
            if (kind == FeatureJob.Kind.HALLOW_RAVINE && state.hasRavineWithin(chunkX, chunkZ, RAVINE_MIN_CHUNK_DISTANCE)
                && random.method_43048(RAVINE_CROWD_BYPASS) != 0) continue;
            state.addJob(new FeatureJob(kind, origin, random.method_43055(), 0));
            // The chunk is marked when the job is queued, not when the job finishes.
            state.markFeatured(key);
            if (kind == FeatureJob.Kind.CRIMSON_MOUTH) state.markCrimsonMouth(chunkX, chunkZ);
            if (kind == FeatureJob.Kind.HALLOW_RAVINE) state.markHallowRavine(chunkX, chunkZ);
        }
    }

    private static int scaleChance(int chance, int visits, int total) {
        // When every chunk is visited each cycle, the configured rate applies unscaled.
        if (visits >= total) return chance;
        // The long cast keeps chance * visits from overflowing int, and the floor of 1 keeps the
        // roll's bound positive. Example: 9000 with 256 of 1024 chunks visited gives 2250.
        return Math.max(1, (int) ((long) chance * visits / total));
    }

    private static int countEvilNeighbors(EvilWorldState state, int chunkX, int chunkZ) {
        int count = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                if (state.isEvilChunk(class_1923.method_8331(chunkX + dx, chunkZ + dz))) count++;
            }
        }
        return count;
    }

    /** Grows crystal clusters at {@link #CRYSTAL_SAMPLES} random depths in
     *  one column, between 8 above the bottom of the world and 6 below the
     *  surface. */
    private static void growCaveCrystals(class_3218 world, int chunkX, int chunkZ, class_5819 random) {
        int x = (chunkX << 4) + random.method_43048(16);
        int z = (chunkZ << 4) + random.method_43048(16);
        // The range is [bottom, top). The guard below keeps the roll's bound positive.
        int top = world.method_8624(class_2902.class_2903.field_13203, x, z) - 6;
        int bottom = world.method_31607() + 8;
        if (top <= bottom) return;
        for (int i = 0; i < CRYSTAL_SAMPLES; i++) {
            int y = bottom + random.method_43048(top - bottom);
            class_2338 seed = new class_2338(x, y, z);
            EvilCarver.growCrystals(world, seed, 6, 13, random);
        }
    }

    /** Places an altar underground, searching down from at most y=48 and
     *  at least 12 blocks below the surface. */
    private static void tryPlaceCaveAltar(class_3218 world, int chunkX, int chunkZ,
                                          WorldEvil evil, class_5819 random) {
        int x = (chunkX << 4) + random.method_43048(16);
        int z = (chunkZ << 4) + random.method_43048(16);
        class_2338 surface = EvilCarver.surfaceAt(world, x, z);
        // Example: surface 70 gives 48, surface 40 gives 28. With no surface, the search starts at
        // 48.
        int startY = surface == null ? 48 : Math.min(48, surface.method_10264() - 12);
        if (startY <= world.method_31607() + 12) return;

        class_2338 start = new class_2338(x, startY, z);
        // Search depth spans from startY down to 8 above the world's bottom.
        EvilCarver.placeAltarNear(world, start, evil, startY - world.method_31607() - 8);
    }

    private static boolean spawnOrbGeode(class_3218 world, int chunkX, int chunkZ, class_5819 random) {
        // Offsets 3..12 within the chunk.
        int x = (chunkX << 4) + 3 + random.method_43048(10);
        int z = (chunkZ << 4) + 3 + random.method_43048(10);
        class_2338 surface = EvilCarver.surfaceAt(world, x, z);
        if (surface == null) return false;

        // Depth is 12..35 below the surface, and the center must stay at least 10 above the
        // bottom.
        int depth = 12 + random.method_43048(24);
        int y = surface.method_10264() - depth;
        if (y < world.method_31607() + 10) return false;

        class_2338 center = new class_2338(x, y, z);
        // Radius 3..5.
        int radius = 3 + random.method_43048(3);
        EvilCarver.carveSphere(world, center, radius, WorldEvil.CORRUPTION);
        // The orb is set after carving so the sphere cannot overwrite it.
        world.method_8652(center, ModBlocks.SHADOW_ORB.method_9564(), 2);
        return true;
    }
}
