/*
 * Runs the mod's spreading rules on a started server, then reads back the blocks, biomes, item
 * counts and durability that result. Each test builds its scene with the helpers below, acts
 * through PlayerActions, convert, getConversion or server ticks, and checks the world afterwards.
 * ServerTest supplies a fresh server, world and player for every test. conversionRules restarts
 * that server partway through so that a config file is read.
 */
package com.brinebex;

import static com.brinebex.WorldEvil.*;
import static com.brinebex.convert.EvilConverter.*;
import static com.brinebex.registry.ModBlocks.*;
import static net.minecraft.class_2741.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModItems;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.loader.impl.PlayerActions;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SpreadTest extends ServerTest {
    static final class_2248 GRASS = class_2246.field_10219, STONE = class_2246.field_10340;
    static final class_2350.class_2351 X = class_2350.class_2351.field_11048;
    static final class_1269 OK = class_1269.field_5812, PASS = class_1269.field_5811;

    /**
     * Returns the same stack it put in hand, so a test can read its count or damage after acting.
     */
    private class_1799 hold(class_1792 item, int n) {
        class_1799 s = new class_1799(item, n);
        player.method_5673(class_1304.field_6173, s);
        return s;
    }

    private class_1269 use(class_2338 p) {
        return PlayerActions.useOnBlock(player, class_1268.field_5808, p, class_2350.field_11036);
    }

    private void set(class_2338 p, class_2248 b) {
        world.method_8652(p, b.method_9564(), 3);
    }

    private class_2248 at(class_2338 p) {
        return world.method_8320(p).method_26204();
    }

    /**
     * Bounds are inclusive on every axis, so count(b, 16, 31, 48, 63) scans 16 × 16 × 16 = 4096
     * positions.
     */
    private int count(class_2248 b, int r0, int r1, int y0, int y1) {
        int n = 0;
        for (int x = r0; x <= r1; x++) for (int y = y0; y <= y1; y++) for (int z = r0; z <= r1; z++)
            if (at(new class_2338(x, y, z)) == b) n++;
        return n;
    }

    // Seeds convert grass and one convertible lower diagonal, for a seed unless creative.
    @Test
    void seeds() {
        class_1792[] seeds = {ModItems.CORRUPTION_SEEDS, ModItems.CRIMSON_SEEDS, ModItems.HALLOWED_SEEDS};
        class_2248[] grass = {CORRUPT_GRASS, CRIMSON_GRASS, HALLOWED_GRASS}, stone = {EBONSTONE, CRIMSTONE, PEARLSTONE};
        class_2394[] particle = {class_2398.field_11214, class_2398.field_22248, class_2398.field_11207};
        for (int i = 0; i < 3; i++) {
            // Only the hallowed round runs in creative, so its stack stays at 5 while the others
            // drop to 4.
            player.method_31549().field_7477 = i == 2;
            // For i = 1 this gives c (5, 64, 20), a (6, 63, 21) and b (4, 63, 19). Rounds sit 5
            // apart in x, so their ±1 neighbours never overlap.
            class_2338 c = new class_2338(i * 5, 64, 20), a = c.method_10069(1, -1, 1), b = c.method_10069(-1, -1, -1);
            set(a, STONE);
            set(b, STONE);
            var s = hold(seeds[i], 5);
            assertEquals(OK, use(c));
            assertEquals(grass[i], at(c));
            // Exactly one diagonal may convert. This line treats whichever is no longer stone as
            // the converted one, and the next line requires the other to be still stone.
            assertEquals(stone[i], at(a) == STONE ? at(b) : at(a));
            assertTrue(at(a) == STONE || at(b) == STONE);
            assertTrue(world.sounds.contains(class_3417.field_33433) && world.particles.contains(particle[i]));
            // Seeds used again on grass that already converted do nothing.
            assertEquals(PASS, use(c));
            assertEquals(i < 2 ? 4 : 5, s.method_7947());
        }
    }

    // Random ticks of corrupt grass and ebonstone convert grass and stone.
    @Test
    void randomTicks() {
        // Each block's parity of x + y + z decides whether it starts evil. Rows y 56 to 63 hold
        // grass and y 48 to 55 stone, so each evil block starts at 8 × 256 / 2 = 1024. The > 1024
        // check therefore needs at least one new conversion of each after 200 ticks.
        for (int x = 16; x < 32; x++) for (int y = 48; y < 64; y++) for (int z = 16; z < 32; z++) {
            boolean e = (x + y + z) % 2 == 0;
            set(new class_2338(x, y, z), y > 55 ? (e ? CORRUPT_GRASS : GRASS) : e ? EBONSTONE : STONE);
        }
        tick(200);
        assertTrue(count(CORRUPT_GRASS, 16, 31, 48, 63) > 1024 && count(EBONSTONE, 16, 31, 48, 63) > 1024);
    }

    // Table, property copy; other evils only with cross_conversion.
    @Test
    void conversionRules() throws Exception {
        var p = new class_2338(3, 65, 3);
        class_2680 door = class_2246.field_10149.method_9564().method_11657(field_12537, true);
        world.method_8652(p, door, 3);
        world.method_8652(p.method_10084(), door.method_11657(field_12533, class_2756.field_12609), 3);
        // Only the lower half is converted here. The checks below require the upper half to follow
        // and both halves to keep the properties set on them.
        assertTrue(convert(world, p, HALLOW));
        var evil = PEARLPLANKS_DOOR.method_9564().method_11657(field_12537, true);
        assertEquals(evil, world.method_8320(p));
        assertEquals(evil.method_11657(field_12533, class_2756.field_12609), world.method_8320(p.method_10084()));
        assertEquals(PEARLSTONE, getConversion(STONE, HALLOW));
        assertNull(getConversion(class_2246.field_10431, HALLOW));
        // Without cross_conversion, one evil's stone has no conversion to another evil.
        assertNull(getConversion(CRIMSTONE, CORRUPTION));
        stop();
        // The file is written between stop and start, so the restarted server reads it.
        Files.writeString(runDir.resolve("config/brinebex.json"), "{\"cross_conversion\": true}");
        start();
        assertEquals(EBONSTONE, getConversion(CRIMSTONE, CORRUPTION));
        // Even with cross_conversion, a block already of the target evil has no conversion.
        assertNull(getConversion(EBONSTONE, CORRUPTION));
    }

    /**
     * The 60 ticks give the thrown item time to land. The return value is how many of the 2
     * remain.
     */
    private int throwWater(class_1792 item, float yaw) {
        var s = hold(item, 2);
        player.method_36456(yaw);
        PlayerActions.useItem(player, class_1268.field_5808);
        tick(60);
        return s.method_7947();
    }

    // Thrown water converts where it lands, spent unless creative.
    @Test
    void thrownWater() {
        assertEquals(1, throwWater(ModItems.UNHOLY_WATER, 0));
        player.method_31549().field_7477 = true;
        // Yaw 180 throws the opposite way from yaw 0, so the two splashes land apart.
        assertEquals(2, throwWater(ModItems.BLOOD_WATER, 180));
        assertTrue(count(CORRUPT_GRASS, -30, 30, 64, 64) >= 9 && count(CRIMSON_GRASS, -30, 30, 64, 64) >= 9);
        assertEquals(List.of(player), world.method_27909());
    }

    /**
     * Covers indices from to to - 1 over chunk cx's 16 × 16 columns at y 64, with x = cx * 16 + i
     * / 16 and z = i % 16; cx 2, i 17 gives (33, 64, 1). A null evil breaks the block instead.
     */
    private void grow(class_3218 w, int cx, WorldEvil evil, int from, int to) {
        for (int i = from; i < to; i++) {
            class_2338 p = new class_2338(cx * 16 + i / 16, 64, i % 16);
            if (evil == null) PlayerActions.breakBlock(player, p);
            else {
                w.method_8652(p, GRASS.method_9564(), 3);
                convert(w, p, evil);
            }
        }
    }

    private class_6880<class_1959> biome(int cx) {
        return world.method_23753(new class_2338(cx * 16 + 8, 64, 8));
    }

    // 256 grown columns flip the biome; 256 purified restore the original, else plains.
    @Test
    void biomeFlipAndRestore() {
        var reg = world.method_30349().method_30530(class_7924.field_41236);
        class_6880<class_1959> hallow = reg.method_46747(ModBiomes.HALLOW), corrupt = reg.method_46747(ModBiomes.CORRUPTION),
                plains = reg.method_46747(class_1972.field_9451);
        world.method_8497(2, 0).method_38257((x, y, z, n) -> hallow, null);
        grow(world, 2, CORRUPTION, 0, 255);
        // (32, 60, 0) lies below the column of i = 0. The hallow asserted after one column is
        // broken and column 255 is grown requires that this extra conversion not count toward 256.
        assertTrue(convert(world, new class_2338(32, 60, 0), CORRUPTION));
        grow(world, 2, null, 0, 1);
        grow(world, 2, CORRUPTION, 255, 256);
        assertEquals(hallow, biome(2));
        // Regrowing column 0 brings the count back to 256, which flips the biome.
        grow(world, 2, CORRUPTION, 0, 1);
        assertEquals(corrupt, biome(2));
        // Purifying 255 of the 256 columns keeps corruption, and only the last restores the hallow
        // set before.
        grow(world, 2, null, 0, 255);
        assertEquals(corrupt, biome(2));
        grow(world, 2, null, 255, 256);
        assertEquals(hallow, biome(2));
        world.method_8497(3, 0).method_38257((x, y, z, n) -> corrupt, null);
        // Chunk 3 starts corrupt, so purifying all of it gives plains rather than corrupt.
        grow(world, 3, CRIMSON, 0, 256);
        assertEquals(reg.method_46747(ModBiomes.CRIMSON), biome(3));
        grow(world, 3, null, 0, 256);
        assertEquals(plains, biome(3));
        // In the nether, a full 256 columns still leave plains at the chunk centre.
        class_3218 nether = server.method_3847(class_1937.field_25180);
        grow(nether, 0, CORRUPTION, 0, 256);
        assertEquals(plains, nether.method_23753(new class_2338(8, 64, 8)));
    }

    // An axe strips evil wood keeping its axis, for durability; else pass.
    @Test
    void axeStrips() {
        var p = new class_2338(3, 65, 3);
        var wood = SHADEWOOD.method_9564().method_11657(field_12496, X);
        world.method_8652(p, wood, 3);
        var pick = hold(ModItems.NIGHTMARE_PICKAXE, 1);
        // Use with a pickaxe passes and leaves the wood as it was.
        assertEquals(PASS, use(p));
        assertEquals(wood, world.method_8320(p));
        var axe = hold(ModItems.NIGHT_WAR_AXE, 1);
        assertEquals(OK, use(p));
        assertEquals(STRIPPED_SHADEWOOD.method_9564().method_11657(field_12496, X), world.method_8320(p));
        assertEquals(PASS, use(p));
        // A summed damage of 1 means only the one successful strip cost durability.
        assertEquals(1, pick.method_7919() + axe.method_7919());
    }
}
