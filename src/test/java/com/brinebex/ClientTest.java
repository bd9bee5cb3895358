/*
 * Each test starts a client with its own integrated server in a fresh temporary folder; start()
 * fills the shared fields that every helper and test reads. The tests check four things: the
 * render layers and entity renderers registered at client start; which music track the sound
 * manager records for a zone or a nearby boss, and when; the altar screen's offering exchange; and
 * the rise and fall of the unknown-effect overlay. Music checks read the growing list in played(),
 * so next() and at() only ever look at tracks that start during their own call.
 */
package com.brinebex;

import static org.junit.jupiter.api.Assertions.*;

import com.brinebex.client.AltarScreen;
import com.brinebex.client.UnknownEffectHandler;
import com.brinebex.registry.*;
import com.brinebex.world.EvilBiomeManager;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.Launcher;
import net.fabricmc.loader.impl.PlayerActions;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    /**
     * JUnit gives each test a new empty folder, so files from one client run never carry into the
     * next.
     */
    @TempDir
    Path runDir;
    class_310 client;
    MinecraftServer server;
    class_3218 world;
    class_3222 host;

    @BeforeEach
    void start() {
        client = Launcher.startClient(runDir);
        server = client.server;
        world = server.method_30002();
        host = client.host;
    }

    @AfterEach
    void stop() {
        // trackTicks is static and regionTrackWaitsPlaysAndRests lowers it to 50, so teardown puts
        // back 3600 before the next test's client starts.
        class_1144.trackTicks = 3600;
        // The leave() call is guarded by comparing method_1551 with this test's client, so
        // teardown only stops the server of a client that is still the current one.
        if (class_310.method_1551() == client) leave();
    }

    // Stops the server, then one client tick at the title screen.
    private void leave() {
        Launcher.stop(server);
        client.method_1574();
    }

    private List<class_1113> played() {
        return client.method_1483().played;
    }

    // Client ticks until a new track starts (at most max); the ticks taken, or -1.
    private int next(int max) {
        // The size is read before any tick, so only a track added during this call counts. A start
        // on the first tick returns 1, which is what bossTrackStartsAtOnceAndLoops expects.
        int n = played().size();
        for (int t = 1; t <= max; t++) {
            client.method_1574();
            if (played().size() > n) return t;
        }
        return -1;
    }

    private class_2960 at(double x, double y, int max) {
        host.method_5814(x, y, 0.5);
        // The host is placed at z 0.5, so x alone picks the chunk in
        // zoneChoiceBySurfaceAndUnderground. On timeout null is returned rather than an older
        // track's id.
        return next(max) < 0 ? null : played().get(played().size() - 1).method_4775();
    }

    private class_1703 offer(class_2248 altar, class_1792 item, int n) {
        // The altar always goes to (3, 65, 0); offering twice, as the last altar test does, puts
        // the block down again at the same place.
        class_2338 pos = new class_2338(3, 65, 0);
        world.method_8652(pos, altar.method_9564(), 3);
        host.method_31548().method_7394(new class_1799(item, n));
        PlayerActions.useOnBlock(host, class_1268.field_5808, pos, class_2350.field_11036);
        // The open screen must be an AltarScreen whose handler is the host's open one, or the cast
        // or assertSame fails the test.
        class_1703 h = ((AltarScreen) client.field_1755).method_17577();
        assertSame(host.field_7512, h);
        // Index 2 onward is scanned because the tests read slot 0 as the altar's input and slot 1
        // as its output. Each slot from 2 on that still holds the offered item gets a field_7794
        // click.
        for (int i = 2; i < h.field_7761.size(); i++) if (h.method_7611(i).method_7677().method_31574(item)) h.method_7593(i, 0, class_1713.field_7794, host);
        return h;
    }

    @Test
    void clientStartRegistersLayersAndRenderers() throws Exception {
        // The three blocks must map to three distinct layer values, read straight from the Fabric
        // map.
        var layers = BlockRenderLayerMap.INSTANCE.layers;
        assertEquals(class_1921.method_23581(), layers.get(ModBlocks.CORRUPTION_ALTAR));
        assertEquals(class_1921.method_23579(), layers.get(ModBlocks.PEARLLEAVES));
        assertEquals(class_1921.method_23583(), layers.get(ModBlocks.PINK_ICE));
        // Every public field of ModEntities is checked, and each one holding a class_1299 must
        // have a factory that builds a non-null renderer from a new context. The field name is the
        // failure message.
        for (Field f : ModEntities.class.getFields()) {
            if (f.get(null) instanceof class_1299<?> type) {
                assertNotNull(EntityRendererRegistry.FACTORIES.get(type).method_32166(new class_5617.class_5618()), f.getName());
            }
        }
    }

    // Corruption surface: first play after 100..499 ticks, vanilla music held off, rest 2400..9599 after it ends.
    @Test
    void regionTrackWaitsPlaysAndRests() {
        // With tracks this short, the rest window is measured from the track's start, so
        // 2400..9599 plus 50 becomes the 2450..9649 checked below.
        class_1144.trackTicks = 50;
        EvilBiomeManager.forceEvil(world, new class_1923(0, 0), WorldEvil.CORRUPTION);
        int wait = next(600);
        // A wait of 100..499 ticks means the start shows up on tick 101..500 of next(), hence >
        // 100 and <= 500.
        assertTrue(wait > 100 && wait <= 500, "first wait " + wait);
        class_1113 track = played().get(0);
        assertEquals(ModSounds.BRAMBLE_ID, track.method_4775());
        // Region tracks report false from method_4786, where the boss track in
        // bossTrackStartsAtOnceAndLoops reports true.
        assertFalse(track.method_4786());
        int stops = client.method_1538().stops;
        // One client tick while the region track plays must add exactly one stop on method_1538,
        // which is how the vanilla music being held off is seen.
        client.method_1574();
        assertEquals(stops + 1, client.method_1538().stops);
        int rest = next(9700);
        assertTrue(rest >= 2450 && rest <= 9649, "rest " + rest);
        assertEquals(ModSounds.BRAMBLE_ID, played().get(1).method_4775());
        leave();
        // Once the world is left, the second track is no longer reported by method_4877.
        assertFalse(client.method_1483().method_4877(played().get(1)));
    }

    @Test
    void zoneChoiceBySurfaceAndUnderground() {
        // The evils sit on chunks x 0, 2 and 4, that is block x 0..15, 32..47 and 64..79. y 65 is
        // the surface used here and y 40 is underground.
        EvilBiomeManager.forceEvil(world, new class_1923(0, 0), WorldEvil.CORRUPTION);
        EvilBiomeManager.forceEvil(world, new class_1923(2, 0), WorldEvil.CRIMSON);
        EvilBiomeManager.forceEvil(world, new class_1923(4, 0), WorldEvil.HALLOW);
        assertEquals(ModSounds.BURROW_ID, at(0.5, 40, 500));
        assertEquals(ModSounds.BRAMBLE_ID, at(0.5, 65, 500));
        // Moving from underground to the surface replaced the burrow track, and the old one is no
        // longer reported as playing.
        assertFalse(client.method_1483().method_4877(played().get(0)));
        // The crimson surface gives no track at all within 600 ticks; only its underground, at y
        // 40, plays one.
        assertNull(at(40.5, 65, 600));
        assertEquals(ModSounds.ATRIUM_ID, at(40.5, 40, 500));
        assertEquals(ModSounds.PRISM_ID, at(72.5, 65, 500));
        // y 52 already counts as underground in the hallow.
        assertEquals(ModSounds.GLIMMER_ID, at(72.5, 52, 500));
        // Block x 100.5 is chunk 6, which was never forced evil, so no region track starts.
        assertNull(at(100.5, 65, 600));
    }

    // Bosses count within a 64-block sphere; only Eater of Worlds segments count among worms.
    @Test
    void bossTrackStartsAtOnceAndLoops() {
        // The devourer head is 5 blocks out on x. Measured from x=z=0, the empress at (48, 48) is
        // about 67.9 blocks away horizontally, and at (30, 30) about 42.4, across the 64-block
        // sphere.
        class_1297 devourer = ModEntities.DEVOURER_HEAD.method_5883(world, class_3730.field_16468);
        devourer.method_5814(5, 65, 0);
        world.method_8649(devourer);
        class_1297 empress = ModEntities.EMPRESS_OF_LIGHT.method_5883(world, class_3730.field_16468);
        empress.method_5814(48, 65, 48);
        world.method_8649(empress);
        // Five ticks pass with no track: the devourer head does not count, and the empress is
        // still out of range.
        assertEquals(-1, next(5));
        empress.method_5814(30, 65, 30);
        // Once the empress is within range the track starts on the very first tick, with no wait
        // as the region tracks have.
        assertEquals(1, next(1));
        class_1113 track = played().get(0);
        assertEquals(ModSounds.EMPRESS_ID, track.method_4775());
        assertTrue(track.method_4786());
        // After method_4870 is called with the running track, the same boss track starts again
        // within one tick.
        client.method_1483().method_4870(track);
        assertEquals(1, next(1));
        assertEquals(ModSounds.EMPRESS_ID, played().get(1).method_4775());
    }

    @Test
    void altarOfferingGivesSummonAndSpendsOffering() {
        class_1703 h = offer(ModBlocks.CORRUPTION_ALTAR, class_1802.field_8511, 16);
        // All 16 offered items sit in the input slot, and the output shows the summon item.
        assertEquals(16, h.method_7611(0).method_7677().method_7947());
        assertTrue(h.method_7611(1).method_7677().method_31574(ModItems.ROTTEN_WORM_FOOD));
        // Taking the output with field_7790 puts the item on the cursor and leaves 1 of the 16 in
        // the input, so 15 are spent and the output empties.
        h.method_7593(1, 0, class_1713.field_7790, host);
        assertTrue(h.method_34255().method_31574(ModItems.ROTTEN_WORM_FOOD));
        assertEquals(1, h.method_7611(0).method_7677().method_7947());
        assertFalse(h.method_7611(1).method_7681());
        client.field_1755.method_25419();
        // Closing the screen also clears the host's open handler before the next altar is used.
        assertNull(host.field_7512);
        h = offer(ModBlocks.CRIMSON_ALTAR, class_1802.field_8606, 14);
        // With 14 items in the crimson altar the output stays empty. Offering one more makes the
        // bloody spine appear.
        assertFalse(h.method_7611(1).method_7681());
        h = offer(ModBlocks.CRIMSON_ALTAR, class_1802.field_8606, 1);
        assertTrue(h.method_7611(1).method_7677().method_31574(ModItems.BLOODY_SPINE));
        // Moving the input back out with field_7794 empties the output again, so the output
        // follows what is in the input.
        h.method_7593(0, 0, class_1713.field_7794, host);
        assertFalse(h.method_7611(1).method_7681());
    }

    @Test
    void unknownOverlayRisesAndFades() {
        // The effect lasts 40 ticks. Strength is 0.5 after 10 server ticks, 1 after 35, below 1
        // after 45 and 0 after 65.
        host.method_6092(new class_1293(ModEffects.UNKNOWN, 40));
        Launcher.tick(server, 10);
        assertEquals(0.5F, UnknownEffectHandler.strength(), 1e-4);
        Launcher.tick(server, 25);
        assertEquals(1F, UnknownEffectHandler.strength());
        Launcher.tick(server, 10);
        assertTrue(UnknownEffectHandler.strength() < 1F);
        Launcher.tick(server, 20);
        assertEquals(0F, UnknownEffectHandler.strength());
    }
}
