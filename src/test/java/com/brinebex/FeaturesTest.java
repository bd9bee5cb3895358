/*
 * Sets up evil chunks, feature jobs and config, then runs server ticks and checks what
 * EvilFeatures does to blocks, forced chunks and the saved state. cfg() applies a copied config
 * with a 20 ms lag threshold. A static tick hook busy-waits lag nanoseconds at the start of every
 * server tick, so autoThrottleCutsAndRestoresCap can fake slow ticks. Private EvilFeatures methods
 * are reached by name through call(), and block counts come from count() over whole column ranges.
 */
package com.brinebex;

import static net.minecraft.class_1923.*;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brinebex.config.ConfigManager;
import com.brinebex.world.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import static com.brinebex.registry.ModBlocks.*;

class FeaturesTest extends ServerTest {
    /**
     * lag is written by the test and read inside the tick callback; volatile makes the write
     * visible to whatever thread runs it.
     */
    static volatile long lag;
    static { ServerTickEvents.START_SERVER_TICK.register(s -> { long e = System.nanoTime() + lag; while (System.nanoTime() < e) ; }); }

    private EvilWorldState cfg(boolean spread, int cap, boolean throttle, int cpc) {
        // The active config is copied, so only ConfigManager.apply installs the changes.
        var c = ConfigManager.active().copy();
        c.offlineSpread = spread; c.forcedChunkLimit = cap; c.autoThrottle = throttle; c.chunksPerCycle = cpc; c.lagThresholdMillis = 20;
        ConfigManager.apply(server, c);
        return EvilWorldState.get(world);
    }

    // 10 evil chunks, an inert 22-chunk frontier
    private EvilWorldState row(int cap, boolean throttle, int cpc) {
        // Chunks x 20..29 at z 20 become corruption. The blocks placed at y 64 cover block x
        // 304..495 and z 304..351, which is chunks 19..30 by 19..21 around that row.
        for (int x = 20; x < 30; x++) EvilBiomeManager.forceEvil(world, new class_1923(x, 20), WorldEvil.CORRUPTION);
        for (int x = 304; x < 496; x++) for (int z = 304; z < 352; z++) set(x, 64, z, field_10566);
        return cfg(true, cap, throttle, cpc);
    }

    /**
     * Flag 2 is passed, where offer-style setups elsewhere use 3.
     */
    private void set(int x, int y, int z, class_2248 b) { world.method_8652(new class_2338(x, y, z), b.method_9564(), 2); }
    private class_2248 at(class_2338 p) { return world.method_8320(p).method_26204(); }
    /**
     * The set ignores array order, so forced chunk sets can be compared and intersected.
     */
    private Set<Long> forced(EvilWorldState s) { return new HashSet<>(Arrays.stream(s.getForcedChunks()).boxed().toList()); }
    /**
     * k is a key as built by method_8331. method_8325 and method_8332 give back its two chunk
     * coordinates for the load check.
     */
    private boolean loaded(long k) { return world.method_14178().method_12123(method_8325(k), method_8332(k)); }

    private int count(int x0, int z0, int w, class_2248 b) {
        int n = 0;
        // Columns span y -60 up to 64 inclusive across a w by w square from (x0, z0).
        for (int x = x0; x < x0 + w; x++) for (int y = -60; y < 65; y++) for (int z = z0; z < z0 + w; z++) if (at(new class_2338(x, y, z)) == b) n++;
        return n;
    }

    private Object call(String n, Object... a) throws Exception {
        // The first declared method with the name is invoked statically with a as its arguments.
        // null comes back when no method matches.
        for (var m : EvilFeatures.class.getDeclaredMethods()) if (m.getName().equals(n)) { m.setAccessible(true); return m.invoke(null, a); }
        return null;
    }

    @Test // jobs wait for their area, carve stage by stage, evil shells, keep protected
    void jobsCarveOnceLoaded() {
        var s = EvilWorldState.get(world);
        // Three jobs of the first three kinds go at x 320, 640 and 960, with seeds 7, 8 and 9.
        // Each has a block at y 63 that must survive; the carving must leave stone[i] behind.
        class_2248[] stone = {EBONSTONE, CRIMSTONE, PEARLSTONE}, keep = {CORRUPTION_ALTAR, SHADOW_ORB, field_9987};
        class_2338[] o = new class_2338[3];
        for (int i = 0; i < 3; i++) {
            o[i] = new class_2338(320 * i + 320, 65, 0);
            set(o[i].method_10263(), 63, 0, keep[i]);
            s.addJob(new FeatureJob(FeatureJob.Kind.values()[i], o[i], 7 + i, 0));
        }
        tick(40);
        // With nobody near, the first job is still at stage 0 and nothing is carved around x
        // 312..327, z -8..7 after 40 ticks. The sum must be 0.
        assertEquals(0, s.getJobs().get(0).stage + count(312, -8, 16, field_10124));
        player.method_5808(320, 65, 0, 0, 0);
        Launcher.join(server, "B").method_5808(640, 65, 0, 0, 0);
        Launcher.join(server, "C").method_5808(960, 65, 0, 0, 0);
        tick(20);
        // Once a player stands at each origin, every job reaches stage 1 within 20 ticks.
        assertEquals(List.of(1, 1, 1), s.getJobs().stream().map(j -> j.stage).toList());
        // The jobs get up to 60 rounds of 20 ticks to finish and leave the list.
        for (int t = 0; t < 60 && !s.getJobs().isEmpty(); t++) tick(20);
        assertTrue(s.getJobs().isEmpty());
        for (int i = 0; i < 3; i++) {
            // Each check box is 81 wide, x from 320i+280 and z from -40, so it takes in the job's
            // area.
            int x = 320 * i + 280;
            assertEquals(keep[i], at(o[i].method_10069(0, -2, 0)));
            assertTrue(count(x, -40, 81, field_10124) > 300 && count(x, -40, 81, stone[i]) > 30);
        }
        // Only the third job's area, around x 960, is checked for crystal shards.
        assertTrue(count(920, -40, 81, CRYSTAL_SHARD) > 0);
    }

    @Test // altars, orb geodes, fossils, crystal clusters
    void smallFeaturesPlace() throws Exception {
        // A fixed seed keeps the placements repeatable.
        var r = class_5819.method_43049(3);
        // Chunk 0 gets a flat air layer at y 40. Chunk 2 (x 32..47) gets air on alternating y from
        // -50 to 55, offset by x+z parity.
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            set(x, 40, z, field_10124);
            for (int y = -50; y < 55; y += 2) set(x + 32, y + (x + z) % 2, z, field_10124);
        }
        // The EvilFeatures calls take chunk coordinates 0, 2, 4 and 6, so the counts look at block
        // x 0, 32, 64 and 96.
        call("tryPlaceCaveAltar", world, 0, 0, WorldEvil.CRIMSON, r);
        assertEquals(1, count(0, 0, 16, CRIMSON_ALTAR));
        call("growCaveCrystals", world, 2, 0, r);
        assertTrue(count(16, -16, 48, CRYSTAL_SHARD) > 0);
        assertTrue((Boolean) call("spawnOrbGeode", world, 4, 0, r) && count(64, 0, 16, SHADOW_ORB) == 1);
        assertTrue(count(64, 0, 16, field_10124) > 100 && count(64, 0, 16, EBONSTONE) > 100);
        assertTrue(CrimsonFossil.generate(world, 6, 0, r));
        assertTrue(count(96, 0, 16, field_10166) > 5 && count(96, 0, 16, CRIMSTONE) > 20);
    }

    @Test // the frontier is forced; chunks bordering evil get surface converted
    void offlineSpreadForcesAndConverts() {
        var s = cfg(true, 0, false, 32);
        EvilBiomeManager.forceEvil(world, new class_1923(20, 0), WorldEvil.CRIMSON);
        // Column (640, 0) lies in chunk (40, 0), since 40 × 16 = 640. That chunk gets counted too,
        // away from the evil at chunk (20, 0).
        s.incrementColumnCount(method_8331(40, 0), 640, 0);
        tick(120);
        var f = forced(s);
        // Exactly 9 chunks are forced, among them (40, 0) and (20, -1).
        assertTrue(f.size() == 9 && f.contains(method_8331(40, 0)) && f.contains(method_8331(20, -1)));
        for (long k : f) {
            int x0 = method_8325(k) << 4;
            // Only chunks below block x 480, the ones around chunk 20, get crimson grass; chunk 40
            // at x 640 does not.
            assertEquals(x0 < 480, count(x0, method_8332(k) << 4, 16, CRIMSON_GRASS) > 0);
            assertTrue(loaded(k));
        }
    }

    @Test // a frontier over the cap rotates after 6 slow cycles
    void frontierRotatesWithinCap() {
        // The cap is 8, throttling is off and 32 chunks are handled per cycle.
        var s = row(8, false, 32);
        tick(100);
        var first = forced(s);
        tick(500);
        // 500 ticks later the same chunks are still forced, so they have not rotated yet.
        assertEquals(first, forced(s));
        tick(100);
        var next = forced(s);
        // After 100 more ticks a second set of 8 is forced that shares no chunk with the first: 8
        // + 8 = 16.
        assertEquals(16, first.size() + next.size());
        next.retainAll(first);
        assertTrue(next.isEmpty());
    }

    @Test // spread off: release a budget per cycle
    void spreadOffReleasesInBudget() {
        var s = row(0, false, 32);
        tick(100);
        // Uncapped, all 22 frontier chunks are forced.
        assertEquals(22, s.getForcedChunks().length);
        long k = s.getForcedChunks()[0];
        cfg(false, 0, false, 1);
        tick(20);
        // With spread off and one chunk per cycle, 20 ticks bring the 22 down to 14, and the first
        // chunk has been unloaded. Forty more ticks bring it to 0.
        assertEquals(14, s.getForcedChunks().length);
        assertFalse(loaded(k));
        tick(40);
        assertEquals(0, s.getForcedChunks().length);
    }

    @Test // lag cuts the cap by a quarter; headroom grows it back
    void autoThrottleCutsAndRestoresCap() {
        var s = row(24, true, 32);
        // Every tick is held for 25 ms, over the 20 ms threshold. finally clears lag so later
        // tests run at full speed.
        lag = 25000000;
        try { tick(100); } finally { lag = 0; }
        // A quarter cut of the cap of 24 gives 18.
        assertEquals(18, s.getForcedChunks().length);
        tick(100);
        // Without lag the cap recovers, and all 22 frontier chunks fit under 24.
        assertEquals(22, s.getForcedChunks().length);
    }

    @Test // the state survives a save and reload
    void stateSurvivesReload() {
        var s = EvilWorldState.get(world);
        // The keys are chunks (30, 30) and (33, 30); the columns 480 and 528 are 30 × 16 and 33 ×
        // 16.
        long a = method_8331(30, 30), b = method_8331(33, 30);
        EvilBiomeManager.forceEvil(world, new class_1923(30, 30), WorldEvil.HALLOW);
        s.incrementPurifiedColumn(a, 480, 480); s.incrementColumnCount(b, 528, 480);
        s.rememberOriginalBiome(a, "minecraft:plains"); s.addForcedChunk(b);
        s.addJob(new FeatureJob(FeatureJob.Kind.CRIMSON_MOUTH, new class_2338(5, 65, 7), 99, 3));
        s.markOrbed(a); s.markFossiled(a); s.markFeatured(b); s.markCrimsonMouth(30, 30); s.markHallowRavine(33, 30);
        // ServerTest's stop() and start() save the world and load it again, so s has to be fetched
        // anew.
        stop();
        start();
        s = EvilWorldState.get(world);
        assertEquals(WorldEvil.HALLOW, s.getChunkEvil(a));
        // a gets a new column and b the same one again. Their two counts after the reload must
        // total 3.
        assertEquals(2, s.incrementPurifiedColumn(a, 481, 480) + s.incrementColumnCount(b, 528, 480) - 1);
        assertEquals("minecraft:plains", s.getOriginalBiome(a));
        assertArrayEquals(new long[] {b}, s.getForcedChunks());
        var j = s.getJobs().get(0);
        assertEquals(List.of(FeatureJob.Kind.CRIMSON_MOUTH, new class_2338(5, 65, 7), 99L, 3), List.of(j.kind, j.origin, j.seed, j.stage));
        // The mouth was marked at (30, 30), 3 away from (27, 30), so radius 3 reaches it. The
        // ravine check needs radius 0 at its exact chunk.
        assertTrue(s.isOrbed(a) && s.isFossiled(a) && s.isFeatured(b) && s.hasMouthWithin(27, 30, 3) && s.hasRavineWithin(33, 30, 0));
    }
}
