/*
 * Tests the config's life across server starts: the file written with defaults, hand edits
 * clamped, and a badly typed file ignored without being rewritten. The tests also cover the Sync
 * payloads sent on join and on Request, and the client editor's save path for a host and for a
 * guest who is refused. ServerTest provides runDir, server, world, player and tick. restart() and
 * openEditor() replace the server field, so any later call goes to the new server. v() flattens a
 * config in the same order as DEFAULTS, so whole configs compare as one list.
 */
package com.brinebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.client.config.ClientConfigState;
import com.brinebex.client.config.ConfigScreen;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigManager;
import com.brinebex.config.ConfigPayloads.Request;
import com.brinebex.config.ConfigPayloads.Sync;
import com.brinebex.world.EvilFeatures;
import com.brinebex.world.EvilWorldState;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

class ConfigTest extends ServerTest {
    /**
     * The order is offlineSpread, forcedChunkLimit, chunksPerCycle, autoThrottle,
     * lagThresholdMillis, crossConversion, the same as v().
     */
    private static final List<Object> DEFAULTS = List.of(true, 0, 4, true, 45, false);

    private Path file() {
        return runDir.resolve("config/brinebex.json");
    }

    private void assertFile(String json) throws IOException {
        // Comparing parsed trees ignores key order and spacing. Gson's lenient parser also accepts
        // the unquoted keys in the expected strings.
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(Files.readString(file())));
    }

    private static List<Object> v(BrineBexConfig c) {
        return List.of(c.offlineSpread, c.forcedChunkLimit, c.chunksPerCycle, c.autoThrottle, c.lagThresholdMillis, c.crossConversion);
    }

    private static Sync lastSync(class_3222 p) {
        List<class_8710> got = p.field_13987.payloads;
        // The scan runs from the end, so the newest Sync wins and other payload types are skipped.
        // A player who got none fails the test.
        for (int i = got.size() - 1; i >= 0; i--) if (got.get(i) instanceof Sync s) return s;
        throw new AssertionError("no Sync");
    }

    /** Stops the server and starts it again on the same run folder; returns what was logged. */
    private String restart() {
        Launcher.stop(server);
        // The original streams are kept and put back in finally, so a failed start does not leave
        // System.out captured for later tests. Autoflush makes the buffer complete before
        // toString.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream cap = new PrintStream(log, true);
        System.setOut(cap);
        System.setErr(cap);
        try {
            server = Launcher.startServer(runDir);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return log.toString();
    }

    /** A client on the integrated server presses the editor's key; guest: someone else hosts. */
    private ConfigScreen openEditor(boolean guest) {
        // The ServerTest server is stopped first, and the client's integrated server and host
        // replace server and player, so tick() and later asserts reach them.
        Launcher.stop(server);
        class_310 c = Launcher.startClient(runDir);
        server = c.server;
        player = c.host;
        // A guest gets a random host profile named "Owner", so the local player is not the host.
        if (guest) server.setHost(new GameProfile(UUID.randomUUID(), "Owner"));
        ClientConfigState.OPEN_EDITOR.press();
        // One tick lets the key press be handled before the open screen is read and cast.
        tick(1);
        return (ConfigScreen) c.field_1755;
    }

    private static void click(ConfigScreen s, class_339 w) {
        // The click lands one pixel inside the widget's top-left corner and must be consumed by
        // the screen.
        assertTrue(s.method_25402(w.field_22760 + 1, w.field_22761 + 1, 0));
    }

    // First start writes defaults; a hand edit is clamped; a badly typed file gives defaults, untouched.
    @Test
    void fileIsCreatedClampedAndMalformedLeftAlone() throws IOException {
        // With the file gone, the restart writes every default; a forced_chunk_limit of 0 is
        // logged as "unlimited".
        Files.delete(file());
        String log = restart();
        assertTrue(log.contains("[World Evils] Frontier cap: unlimited, auto-throttle on above 45 ms/tick"), log);
        assertFile("{offline_spread:true,forced_chunk_limit:0,chunks_per_cycle:4,auto_throttle:true,lag_threshold_millis:45,cross_conversion:false}");

        Files.writeString(file(), "{\"chunks_per_cycle\":100,\"lag_threshold_millis\":10,\"forced_chunk_limit\":5000,\"offline_spread\":false}");
        log = restart();
        // Clamping shows here: chunks_per_cycle 100 becomes 32, lag 10 becomes 20 and the cap 5000
        // becomes 4096. Keys missing from the file keep their defaults, true and false.
        assertEquals(List.of(false, 4096, 32, true, 20, false), v(ConfigManager.active()));
        assertTrue(log.contains("Frontier cap: 4096, auto-throttle on above 20 ms/tick"), log);
        assertEquals(4096, EvilFeatures.effectiveLimit());

        // A string where a number belongs counts as unreadable. A warning is logged and all six
        // values fall back to defaults, so the valid 7 is dropped too. The file keeps its exact
        // text.
        String bad = "{\"chunks_per_cycle\":7,\"lag_threshold_millis\":\"fast\"}";
        Files.writeString(file(), bad);
        log = restart();
        assertTrue(log.contains("WARN") && log.contains("Could not read"), log);
        assertEquals(DEFAULTS, v(ConfigManager.active()));
        assertEquals(bad, Files.readString(file()));
    }

    // Join brings a Sync with the player's own canEdit, the overworld counts and mspt; Request a fresh one.
    @Test
    void joinSyncsAndRequestRefreshes() {
        Sync first = lastSync(player);
        // The ServerTest player cannot edit, and the Sync sent on join carries the default config.
        assertFalse(first.canEdit());
        assertEquals(DEFAULTS, v(first.config()));
        tick(3);
        EvilWorldState st = EvilWorldState.get(world);
        st.addForcedChunk(7L);
        st.markEvil(1L, WorldEvil.CRIMSON);
        st.markEvil(2L, WorldEvil.HALLOW);
        // "Op" is passed to method_14582 before joining. That player's Sync has canEdit true, and
        // its counts are 1 forced chunk and 2 evil chunks, matching the edits just made.
        server.method_3760().method_14582(Launcher.profile("Op"));
        Sync s = lastSync(Launcher.join(server, "Op"));
        assertTrue(s.canEdit());
        assertEquals(List.of(1, 2), List.of(s.forcedChunks(), s.evilChunks()));
        assertTrue(s.mspt() > 0);
        // mspt is the value method_54832 returns.
        assertEquals(server.method_54832(), s.mspt());

        st.markEvil(3L, WorldEvil.CORRUPTION);
        // A Request from the non-editing player gets a new Sync that already counts the third evil
        // chunk.
        ServerPlayNetworking.receive(player, new Request());
        Sync r = lastSync(player);
        assertFalse(r.canEdit());
        assertEquals(3, r.evilChunks());
    }

    // The host edits all six fields in the editor: clamped, saved, applied, everyone synced.
    @Test
    void hostEditIsClampedSavedAppliedAndBroadcast() throws IOException {
        ConfigScreen s = openEditor(false);
        class_3222 guest = Launcher.join(server, "Guest");
        // chunksPerCycle 100 is clamped to 32, while 100 and 60 stay as typed. Each click flips a
        // default, so true, true, false become false, false, true.
        s.forcedChunkLimit.method_1852("100");
        s.chunksPerCycle.method_1852("100");
        s.lagThresholdMillis.method_1852("60");
        click(s, s.offlineSpread);
        click(s, s.autoThrottle);
        click(s, s.crossConversion);
        click(s, s.save);
        List<Object> want = List.of(false, 100, 32, false, 60, true);
        assertEquals(want, v(ConfigManager.active()));
        assertFile("{offline_spread:false,forced_chunk_limit:100,chunks_per_cycle:32,auto_throttle:false,lag_threshold_millis:60,cross_conversion:true}");
        // effectiveLimit now reports the new cap of 100.
        assertEquals(100, EvilFeatures.effectiveLimit());
        Sync g = lastSync(guest);
        assertFalse(g.canEdit());
        assertEquals(want, v(g.config()));
        assertTrue(ClientConfigState.latest().canEdit());
        // The Sync that comes back updates the editor field to the clamped 32.
        assertEquals("32", s.chunksPerCycle.method_1882());
    }

    // A player who may not edit: nothing changes, a message, a Sync of the real values shown by the editor.
    @Test
    void refusedEditChangesNothingAndEditorSnapsBack() throws IOException {
        ConfigScreen s = openEditor(true);
        // The guest's save button is off (field_22763 false), so the edit is sent straight through
        // ClientConfigState.update instead.
        assertFalse(s.save.field_22763);
        String before = Files.readString(file());
        s.chunksPerCycle.method_1852("9");
        BrineBexConfig edit = new BrineBexConfig();
        edit.chunksPerCycle = 9;
        edit.offlineSpread = false;
        ClientConfigState.update(edit);
        assertEquals(DEFAULTS, v(ConfigManager.active()));
        assertEquals(before, Files.readString(file()));
        // The refusal is the no_permission translation, and it must be the newest message the
        // player received.
        assertEquals(class_2561.method_43471("brinebex.config.no_permission").getString(),
                player.messages.get(player.messages.size() - 1).getString());
        assertFalse(lastSync(player).canEdit());
        assertEquals(DEFAULTS, v(ClientConfigState.latest().config()));
        // The refused Sync puts the field back from "9" to the default "4".
        assertEquals("4", s.chunksPerCycle.method_1882());
    }
}
