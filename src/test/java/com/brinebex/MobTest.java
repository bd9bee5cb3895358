/*
 * Spawns mobs in the test server world and checks conversion by seeds and on evil ground, fleeing
 * from crimson biomes, the targeting rule, evil mobs hurting prey, and the mod's effects. spawn()
 * puts a mob on a block centre at y 65. at() finds whatever now stands in an old mob's box.
 * seeds() puts two seeds in the main hand and uses them on a mob, so the count left shows whether
 * one was spent.
 */
package com.brinebex;

import static com.brinebex.registry.ModEntities.*;
import static com.brinebex.registry.ModItems.*;
import static net.minecraft.class_1299.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEffects;
import com.brinebex.world.EvilBiomeManager;

import java.util.List;

import net.fabricmc.loader.impl.PlayerActions;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MobTest extends ServerTest {

    private <T extends class_1308> T spawn(class_1299<T> type, double x, double z) {
        T m = type.method_5883(world, class_3730.field_16468);
        // Adding 0.5 centres the mob, so a replacement at the same spot has the position pos()
        // compares.
        m.method_5808(x + 0.5, 65, z + 0.5, 0, 0);
        world.method_8649(m);
        return m;
    }

    private class_1297 at(class_1297 old) {
        // The match is the first class_1308 overlapping the old mob's box other than the old mob.
        // get(0) throws if nothing is there.
        return world.method_8390(class_1308.class, old.method_5829(), e -> e != old).get(0);
    }

    private class_1799 seeds(class_1792 item, class_1297 target) {
        // Two seeds let one count tell the cases apart: 1 means a seed was spent, 2 means none
        // was.
        class_1799 s = new class_1799(item, 2);
        player.method_5673(class_1304.field_6173, s);
        PlayerActions.useOnEntity(player, class_1268.field_5808, target);
        return s;
    }

    private long crawlers() {
        // The entity iterable is cast to a List so it can be streamed; only BLOOD_CRAWLER types
        // are counted.
        return ((List<class_1297>) world.method_27909()).stream().filter(e -> e.method_5864() == BLOOD_CRAWLER).count();
    }

    private List<Double> pos(class_1297 e) {
        return List.of(e.method_23317(), e.method_23318(), e.method_23321());
    }

    // Seeds: the table's body where the old mob stood, named, persistent if it was; the old one gone, one seed spent.
    @Test
    void seedsConvertByTable() {
        // Each row is the source type, the seed, then every result type allowed (columns 2
        // onward). field_6069 appears twice, once with corruption and once with hallowed seeds.
        Object[][] table = {{field_6051, CRIMSON_SEEDS, FACE_MONSTER}, {field_6079, CRIMSON_SEEDS, BLOOD_CRAWLER},
                {field_6114, CRIMSON_SEEDS, ICHOR_STICKER}, {field_37419, CRIMSON_SEEDS, HERPLING},
                {field_6069, CORRUPTION_SEEDS, CORRUPT_SLIME, SLIMER}, {field_6078, CORRUPTION_SEEDS, EATER_OF_SOULS, CORRUPTOR},
                {field_6139, HALLOWED_SEEDS, UNICORN}, {field_6069, HALLOWED_SEEDS, RAINBOW_SLIME},
                {field_6108, HALLOWED_SEEDS, ILLUMINANT_BAT}};
        for (int i = 0; i < table.length; i++) {
            // Each mob stands 4 blocks further along x at z 5, so the bounding boxes never
            // overlap.
            class_1308 mob = spawn((class_1299<? extends class_1308>) table[i][0], i * 4, 5);
            mob.method_5665(class_2561.method_43470("Bob" + i));
            if (i % 2 == 0) mob.method_5971();
            class_1799 s = seeds((class_1792) table[i][1], mob);
            class_1297 made = at(mob);
            assertTrue(List.of(table[i]).subList(2, table[i].length).contains(made.method_5864()));
            assertEquals(pos(mob), pos(made));
            assertEquals("Bob" + i, made.method_5797().getString());
            assertEquals(i % 2 == 0, ((class_1308) made).method_5947());
            assertTrue(mob.method_31481());
            assertEquals(1, s.method_7947());
        }
        // An ebonstone block at y 70 covers (0, -5). The slime under it becomes ILLUMINANT_SLIME
        // instead of the RAINBOW_SLIME of row 7.
        world.method_8652(new class_2338(0, 70, -5), ModBlocks.EBONSTONE.method_9564(), 3);
        class_1308 roofed = spawn(field_6069, 0, -5);
        seeds(HALLOWED_SEEDS, roofed);
        assertEquals(ILLUMINANT_SLIME, at(roofed).method_5864());
    }

    // Evil mobs and mobs the evil has no body for are left alone, the seed kept; creative spends none.
    @Test
    void seedsRefusedOrFreeInCreative() {
        // FACE_MONSTER is already evil, and field_6139 has no crimson row in the table. Both keep
        // both seeds.
        for (class_1308 mob : List.of(spawn(FACE_MONSTER, 0, 5), spawn(field_6139, 4, 5))) {
            assertEquals(2, seeds(CRIMSON_SEEDS, mob).method_7947());
            assertFalse(mob.method_31481());
        }
        // The creative flag is set, so the horse converts while the count stays at 2.
        player.method_31549().field_7477 = true;
        class_1308 horse = spawn(field_6139, 8, 5);
        assertEquals(2, seeds(HALLOWED_SEEDS, horse).method_7947());
        assertEquals(UNICORN, at(horse).method_5864());
    }

    // Mobs on evil ground convert now and then; one on clean ground never does.
    @Test
    void evilGroundConvertsNowAndThen() {
        for (int x = 0; x < 24; x++) {
            // 24 field_6079 mobs stand on crimstone at x 0..23, z 10. The clean one is far off at
            // (-80, 100).
            world.method_8652(new class_2338(x, 64, 10), ModBlocks.CRIMSTONE.method_9564(), 3);
            spawn(field_6079, x, 10);
        }
        class_1308 clean = spawn(field_6079, -80, 100);
        tick(6);
        long first = crawlers();
        tick(300);
        long later = crawlers();
        // After 6 ticks some but not all have become crawlers, and more have after 300 ticks.
        assertTrue(first < 24 && later > first);
        assertFalse(clean.method_31481());
    }

    // In the crimson a mob drops its target and walks to the 48 ring; evil mobs and the hallow do not drive out.
    @Test
    void mobsFleeCrimsonBiome() {
        // Chunks 0..4 by 0..4 (blocks 0..79) turn crimson. Chunk (-3, -3), blocks -48..-33, turns
        // hallow.
        for (int c = 0; c < 25; c++) EvilBiomeManager.paintChunkBiome(world, new class_1923(c / 5, c % 5), WorldEvil.CRIMSON);
        EvilBiomeManager.paintChunkBiome(world, new class_1923(-3, -3), WorldEvil.HALLOW);
        class_1308 spider = spawn(field_6079, 40, 40), evil = spawn(BLOOD_CRAWLER, 44, 40),
                hallowed = spawn(field_6079, -40, -40), prey = spawn(field_6077, 44, 42);
        player.method_31549().field_7477 = true;
        for (class_1308 m : List.of(spider, evil, hallowed)) m.method_5980(prey);
        tick(10);
        // Only the ordinary spider in the crimson drops its target; BLOOD_CRAWLER and the spider
        // in the hallow keep theirs.
        assertNull(spider.method_5968());
        assertSame(prey, evil.method_5968());
        assertSame(prey, hallowed.method_5968());
        tick(300);
        // The spider must pass x 80, the east edge of the crimson chunks. The hallow spider never
        // leaves its spawn x.
        assertTrue(spider.method_23317() > 80);
        assertEquals(-39.5, hallowed.method_23317());
    }

    // Each evil mob hunts and hurts; ichor and powder shots stick; the lacewing is passive.
    @Test
    void evilMobsHuntAndHurt() {
        player.method_31549().field_7477 = true;
        // There are 22 mobs, the same as prey.length. Index 6 is ICHOR_STICKER and 12 is PIXIE,
        // the two whose prey are watched for ICHOR and CONFUSION.
        var mobs = List.of(FACE_MONSTER, BLOOD_CRAWLER, CRIMERA, FLOATY_GROSS, HERPLING,
                CRIMSLIME, ICHOR_STICKER, EATER_OF_SOULS, CORRUPTOR, CORRUPT_SLIME, SLIMER, CLINGER, PIXIE, UNICORN,
                RAINBOW_SLIME, ILLUMINANT_SLIME, ILLUMINANT_BAT, GASTROPOD, CHAOS_ELEMENTAL, CRYSTAL_SLIME,
                BOUNCY_SLIME, HEAVENLY_SLIME);
        var prey = new class_1309[22];
        boolean ichor = false, powder = false;
        class_1308 lace = spawn(PRISMATIC_LACEWING, 72, 72);
        for (int i = 0; i < prey.length; i++) {
            // The mobs form a grid of 5 columns, 36 blocks apart, with each prey 3 blocks east of
            // its mob. For i = 7 the mob is at (0, -36) and its prey at (3, -36).
            spawn(mobs.get(i), -72 + i % 5 * 36, -72 + i / 5 * 36);
            prey[i] = spawn(field_6077, -69 + i % 5 * 36, -72 + i / 5 * 36);
        }
        // The effects are checked before each of 300 ticks, and |= keeps a flag once it has been
        // seen.
        for (int t = 0; t < 300; t++, tick(1)) {
            ichor |= prey[6].method_6059(ModEffects.ICHOR);
            powder |= prey[12].method_6059(ModEffects.CONFUSION);
        }
        // Every prey must end below 20 health; its index is the failure message.
        for (int i = 0; i < prey.length; i++) assertTrue(prey[i].method_6032() < 20, "" + i);
        assertNull(lace.method_5968());
        assertTrue(ichor && powder);
    }

    // anythingButEvil skips evil mobs; the eater of souls prefers soul prey.
    @Test
    void targetingRule() {
        player.method_31549().field_7477 = true;
        // The crawler at (1, 5) is closer to the face monster than the spider at (8, 5), yet the
        // first target must be the spider. The eater at (0, 30) has a spider at (1, 31) nearer
        // than the villager, yet must target the villager at some point.
        class_1308 face = spawn(FACE_MONSTER, 0, 5), eater = spawn(EATER_OF_SOULS, 0, 30);
        spawn(BLOOD_CRAWLER, 1, 5);
        class_1308 spider = spawn(field_6079, 8, 5), villager = spawn(field_6077, 8, 30);
        spawn(field_6079, 1, 31);
        class_1309 first = null;
        boolean souls = false;
        for (int t = 0; t < 200; t++, tick(1)) {
            if (first == null) first = face.method_5968();
            souls |= eater.method_5968() == villager;
        }
        assertSame(spider, first);
        assertTrue(souls);
    }

    // Ichor lowers armor while it lasts, bleeding hurts, confusion shoves, unknown does nothing.
    @Test
    void effectsAct() {
        var m = new class_1308[4];
        var fx = List.of(ModEffects.ICHOR, ModEffects.BLEEDING, ModEffects.CONFUSION, ModEffects.UNKNOWN);
        for (int i = 0; i < 4; i++) {
            m[i] = spawn(field_6077, i * 10, 5);
            // Each villager's field_23724 base is set to 10. The durations are 40, 190, 340 and
            // 490 ticks.
            m[i].method_5996(class_5134.field_23724).method_6192(10);
            m[i].method_6092(new class_1293(fx.get(i), i * 150 + 40));
        }
        // During ICHOR the value reads 2; 400 ticks later the 40-tick effect has ended and it is
        // back to 10.
        assertEquals(2, m[0].method_45325(class_5134.field_23724));
        tick(400);
        assertEquals(10, m[0].method_45325(class_5134.field_23724));
        assertTrue(m[1].method_6032() < 20);
        assertNotEquals(20.5, m[2].method_23317());
        // UNKNOWN is still running after 400 of its 490 ticks, yet m[3] sits exactly where it
        // spawned.
        assertEquals(List.of(30.5, 65.0, 5.5), pos(m[3]));
    }
}
