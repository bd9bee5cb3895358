/*
 * Drives each boss through summoning and its main behaviours on a test server. It covers the worm
 * bosses and their segment chains, the Brain of Cthulhu with its eyes and decoys, and the Queen
 * Slime in the hallow. It also covers the orb and heart break counter, and the Empress of Light's
 * attacks, damage and boss bar. Each test reads results through all, the player's recorded
 * messages and the player's boss bars.
 */
package com.brinebex;

import static org.junit.jupiter.api.Assertions.*;

import com.brinebex.boss.BossSummons;
import com.brinebex.entity.boss.*;
import com.brinebex.entity.mob.EvilMobEntity;
import com.brinebex.entity.projectile.*;
import com.brinebex.entity.worm.*;
import com.brinebex.registry.*;
import java.util.*;
import net.fabricmc.loader.impl.PlayerActions;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BossTest extends ServerTest {
	/**
	 * Max health and health are set to 5000, so boss damage such as the Empress's 1000-point shot
	 * leaves the player alive for the assertions.
	 */
	@BeforeEach
	void tough() {
		player.method_5996(class_5134.field_23716).method_6192(5000);
		player.method_6033(5000);
	}

	private <T extends class_1297> List<T> all(Class<T> c) {
		// Only entities still alive, inside the player's box grown by 200.
		return world.method_8390(c, player.method_5829().method_1014(200), class_1297::method_5805);
	}

	private void hit(class_1297 e, float a) {
		// Damage is attributed to the player through method_48802.
		e.method_64397(world, player.method_48923().method_48802(player), a);
	}

	private class_1799 use(class_1792 item) {
		// A stack of two in hand, returned so that its count shows whether the use spent one.
		class_1799 s = new class_1799(item, 2);
		player.method_5673(class_1304.field_6173, s);
		PlayerActions.useItem(player, class_1268.field_5808);
		return s;
	}

	private boolean told(String text) {
		return player.messages.stream().anyMatch(m -> m.getString().contains(text));
	}

	private void brk(class_2248 b) {
		class_2338 pos = new class_2338(3, 65, 3);
		// Placed with flag 3, then broken through PlayerActions as the player.
		world.method_8652(pos, b.method_9564(), 3);
		PlayerActions.breakBlock(player, pos);
	}

	// EoW 2 above with a linked tailed chain; hunts, follows, splits, one bar till gone.
	@Test
	void wormFoodSummonsEaterOfWorlds() {
		assertEquals(1, use(ModItems.ROTTEN_WORM_FOOD).method_7947());
		var head = all(WormHeadEntity.class).get(0);
		assertEquals(player.method_23318() + 2, head.method_23318());
		var segs = all(WormSegmentEntity.class);
		int n = segs.size() - 1;
		// Segments besides the head: between 67 and 72.
		assertTrue(n >= 67 && n <= 72);
		WormSegmentEntity at = head, mid = null, child = null;
		// Walks the chain from the head by parent UUID. Only the last link may be the tail, and
		// links 30 and 31 are kept for the split.
		for (int i = 1; i <= n; i++) {
			UUID u = at.method_5667();
			at = segs.stream().filter(x -> u.equals(x.getParentUuid())).findFirst().get();
			assertEquals(i == n, at.isTail());
			if (i == 30) mid = at;
			if (i == 31) child = at;
		}
		// Moved away so the head must hunt; after 150 ticks it has to be within 20 blocks, and
		// every segment within 2.5 of its parent.
		player.method_5814(20.5, 65, 40.5);
		tick(150);
		assertTrue(head.method_5739(player) < 20);
		for (var s : segs)
			if (s != head) assertTrue(s.method_5739(world.method_14190(s.getParentUuid())) < 2.5);
		var bar = player.bossBars.iterator().next();
		// A 100-damage hit on link 30 splits the worm into two heads, and link 31 now hangs from
		// the second head.
		hit(mid, 100);
		tick(2);
		var heads = all(WormHeadEntity.class);
		assertEquals(2, heads.size());
		assertEquals(heads.get(1).method_5667(), child.getParentUuid());
		hit(at, 5);
		tick(1);
		// Both halves still share the single original boss bar, now below full.
		assertEquals(List.of(bar), List.copyOf(player.bossBars));
		assertTrue(bar.method_5412() < 1);
		// Discarding every segment clears the bar with no tick in between.
		all(WormSegmentEntity.class).forEach(class_1297::method_31472);
		assertTrue(player.bossBars.isEmpty());
	}

	// Spawned naturally it builds its body; one segment killed removes the chain.
	@Test
	void devourerBuildsItsBodyAndDiesWhole() {
		var head = ModEntities.DEVOURER_HEAD.method_5883(world, class_3730.field_16468);
		// The body is built during method_5943: 11 to 15 segments, and killing one segment leaves
		// none, again without a tick.
		head.method_5943(world, null, class_3730.field_16468, null);
		world.method_8649(head);
		var segs = all(WormSegmentEntity.class);
		assertTrue(segs.size() >= 11 && segs.size() <= 15);
		hit(segs.get(5), 100);
		assertEquals(List.of(), all(WormSegmentEntity.class));
	}

	// Under a roof the worm, after a circle, climbs above the roof before it plunges.
	@Test
	void wormComesDownThroughRoof() {
		player.method_5814(0.5, 65, 0.5);
		// A 7 by 7 slab at y 70 above the player. The head starts at y 50 below it with a fixed
		// seed so its path repeats, and it must rise above 72.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++) world.method_8652(new class_2338(x, 70, z), class_2246.field_10340.method_9564(), 3);
		var head = ModEntities.DEVOURER_HEAD.method_5883(world, class_3730.field_16471);
		head.method_5808(4.5, 50, 0.5, 0, 0);
		head.field_5974.setSeed(0);
		world.method_8649(head);
		double top = 0;
		for (int i = 0; i < 300; i++, tick(1)) top = Math.max(top, head.method_23318());
		assertTrue(top > 72);
	}

	// Kept in creative; Brain 3 above, shielded by 20 eyes, then decoys and blinks.
	@Test
	void bloodySpineSummonsBrainOfCthulhu() {
		// Creative mode keeps the spine from being spent, so the count stays at 2.
		player.method_31549().field_7477 = true;
		assertEquals(2, use(ModItems.BLOODY_SPINE).method_7947());
		var brain = all(BrainOfCthulhuEntity.class).get(0);
		assertEquals(player.method_23318() + 3, brain.method_23318());
		var eyes = all(EyeCreeperEntity.class);
		assertEquals(20, eyes.size());
		hit(brain, 10);
		hit(eyes.get(0), 100);
		// The Brain is at 78 after these two hits. Killing all the eyes then brings three decoys,
		// one of which dies to 5 damage, leaving the Brain at 40.
		assertEquals(78, brain.method_6032());
		eyes.forEach(e -> hit(e, 100));
		tick(1);
		var decoys = all(BrainOfCthulhuEntity.class);
		decoys.remove(brain);
		assertEquals(3, decoys.size());
		hit(decoys.get(0), 5);
		assertFalse(decoys.get(0).method_5805());
		assertEquals(40, brain.method_6032());
		// 80 ticks later both effects must be on the player, and the Brain takes damage again.
		tick(80);
		assertTrue(player.method_6059(class_1294.field_5916) && player.method_6059(ModEffects.UNKNOWN));
		hit(brain, 10);
		assertTrue(brain.method_6032() < 40);
		hit(brain, 100);
		tick(2);
		// A final 100-damage hit removes the Brain and its decoys and clears the bar within two
		// ticks.
		assertTrue(player.bossBars.isEmpty() && all(BrainOfCthulhuEntity.class).isEmpty());
	}

	// No eye found for 10 s: phase 2 at half health.
	@Test
	void brainWithoutEyesGivesUpPhaseOne() {
		BossSummons.summonBrainOfCthulhu(world, player.method_19538());
		// Eyes are discarded at once: phase 1 lasts 199 ticks, and tick 200 sets the Brain to 40.
		all(EyeCreeperEntity.class).forEach(class_1297::method_31472);
		var brain = all(BrainOfCthulhuEntity.class).get(0);
		tick(199);
		assertEquals(1, brain.getPhase());
		tick(1);
		assertEquals(40, brain.method_6032());
	}

	// Only in the hallow; she hops, shrinks, adds up to 12 minions, flies.
	@Test
	void gelatinCrystalSummonsQueenSlimeInHallow() {
		var s = use(ModItems.GELATIN_CRYSTAL);
		// Outside the hallow the player is told so and nothing spawns. Once chunk (0, 0)'s biome
		// is set to HALLOW, the second use spends one crystal.
		assertTrue(told("only answers in the Hallow") && all(QueenSlimeEntity.class).isEmpty());
		var hallow = world.method_30349().method_30530(class_7924.field_41236).method_46747(ModBiomes.HALLOW);
		world.method_8497(0, 0).method_38257((x, y, z, n) -> hallow, null);
		PlayerActions.useItem(player, class_1268.field_5808);
		assertEquals(1, s.method_7947());
		var q = all(QueenSlimeEntity.class).get(0);
		assertEquals(player.method_23318() + 2, q.method_23318());
		boolean hopped = false;
		// A hop is any tick with upward speed over 0.3.
		for (int i = 0; i < 40; i++, tick(1)) hopped |= q.method_18798().field_1351 > 0.3;
		assertTrue(hopped);
		// Thirteen 20-damage hits, ten ticks apart, must leave exactly 12 minions and a bulk under
		// 2.
		for (int i = 0; i < 13; i++, tick(10)) hit(q, 20);
		assertEquals(12, all(EvilMobEntity.class).size());
		assertTrue(q.getBulk() < 2);
		hit(q, 100);
		tick(30);
		assertTrue(q.getPhase() == 2 && q.method_23318() > player.method_23318() + 3);
		// Flying: barrage of 12, crush from 9 above to the ground, blink to 3 above.
		var seen = new HashSet<>();
		// Projectile counts (Long) and heights relative to the player (Double) go into one set, so
		// 12L and 12.0 never match each other.
		var want = List.of(12L, 9.0, 0.0, 3.0);
		for (int i = 0; i < 4000 && !seen.containsAll(want); i++, tick(1)) {
			seen.add(all(HallowProjectileEntity.class).stream().filter(b -> b.field_6012 < 1).count());
			// Heights are read only on ticks when she is standing still.
			if (q.method_18798().method_1027() == 0) seen.add(q.method_23318() - player.method_23318());
		}
		assertTrue(seen.containsAll(want));
	}

	// Two warnings, boss on the third; counts restart with the server.
	@Test
	void thirdOrbSummonsItsBoss() {
		brk(ModBlocks.SHADOW_ORB);
		brk(ModBlocks.CRIMSON_HEART);
		brk(ModBlocks.SHADOW_ORB);
		// Two shadow orbs and one heart bring both warnings; breaking a third orb then summons the
		// worm.
		assertTrue(told("chill") && told("Screams"));
		brk(ModBlocks.CRIMSON_HEART);
		brk(ModBlocks.SHADOW_ORB);
		assertEquals(1, all(WormHeadEntity.class).size());
		// After the restart, two overworld hearts and one in field_25180 summon no Brain, though a
		// count shared between dimensions or kept across the restart would have reached three; the
		// next overworld heart does summon it.
		stop();
		start();
		brk(ModBlocks.CRIMSON_HEART);
		brk(ModBlocks.CRIMSON_HEART);
		// A heart broken in another dimension counts there.
		BossSummons.onOrbBroken(server.method_3847(class_1937.field_25180), class_2338.field_10980, WorldEvil.CRIMSON, player);
		assertTrue(all(BrainOfCthulhuEntity.class).isEmpty());
		brk(ModBlocks.CRIMSON_HEART);
		assertEquals(1, all(BrainOfCthulhuEntity.class).size());
	}

	// By day an enraged Empress, announced, shots deal 1000.
	@Test
	void lacewingKillSummonsEmpressOfLight() {
		var l = ModEntities.PRISMATIC_LACEWING.method_5883(world, null);
		l.method_5814(3.5, 66, 0.5);
		world.method_8649(l);
		hit(l, 100);
		var e = all(EmpressOfLightEntity.class).get(0);
		// Killing the lacewing by day spawns an enraged Empress at y 72 and announces it.
		assertEquals(72, e.method_23318());
		assertTrue(e.isEnraged() && told("daylight has enraged"));
		for (int i = 0; i < 2000 && all(EmpressProjectileEntity.class).isEmpty(); i++) tick(1);
		var p = all(EmpressProjectileEntity.class).get(0);
		// The shot's next position is its position plus its velocity, and the player's feet go one
		// block below it, so the next tick's hit lands for 1000.
		var next = p.method_19538().method_1019(p.method_18798());
		player.method_5814(next.field_1352, next.field_1351 - 1, next.field_1350);
		float h = player.method_6032();
		tick(1);
		assertEquals(h - 1000, player.method_6032());
	}

	// A lance faster than a player is wide hurts the player it passes through.
	@Test
	void fastLanceHitsThePlayerItCrosses() {
		var p = new EmpressProjectileEntity(world, ModEntities.PRISMATIC_LACEWING.method_5883(world, null), (byte) 1, 9);
		// Starts 0.8 behind the player's centre at mid-height and moves 1.5 a tick along x,
		// passing through the player within one tick, and the hit must take 9.
		p.method_5814(player.method_23317() - 0.8, player.method_23323(0.5), player.method_23321());
		p.aim(new class_243(1, 0, 0), 1.5);
		world.method_8649(p);
		float h = player.method_6032();
		tick(1);
		assertEquals(h - 9, player.method_6032());
	}

	// At night: bolts 7, lances 9, rainbows 5, dash at 1.1, shots deal 24; sun dance (14) only in phase 2.
	@Test
	void empressAttacksAtNight() {
		world.method_29199(13000);
		BossSummons.summonEmpressOfLight(world, new class_243(0, 70, 0));
		var e = all(EmpressOfLightEntity.class).get(0);
		var seen = new HashSet<>();
		// Two rounds at night. The first ticks until all five values are seen; the second runs
		// after a 500-damage hit and waits for the 14-shot sun dance. The set holds Long counts
		// and Float speeds and damages.
		for (var want : List.of(List.of(7L, 9L, 5L, 1.1f, 24f), List.of(14L))) {
			for (int i = 0; i < 6000 && !seen.containsAll(want); i++) {
				float h = player.method_6032();
				tick(1);
				seen.add(all(EmpressProjectileEntity.class).stream().filter(p -> p.field_6012 < 1).count());
				seen.add((float) e.method_18798().method_1033());
				seen.add(h - player.method_6032());
			}
			// 14L may appear only in the second round.
			assertTrue(seen.containsAll(want) && seen.contains(14L) == (want.size() < 2));
			hit(e, 500);
			world.method_29199(13000);
		}
	}

	// Shown within 96 blocks, cleared once the boss stops ticking.
	@Test
	void bossBarShowsNearbyAndNeverLingers() {
		BossSummons.summonEmpressOfLight(world, new class_243(0, 70, 0));
		tick(1);
		assertEquals(1, player.bossBars.size());
		// 100 blocks away is beyond 96, so the bar drops after one tick.
		player.method_5814(0, 65, 100);
		tick(1);
		assertTrue(player.bossBars.isEmpty());
		player.method_5814(0, 65, 0);
		tick(1);
		// Moving the boss far away keeps the bar until ticks run; ten ticks later it is gone.
		all(EmpressOfLightEntity.class).get(0).method_5814(5000, 70, 0);
		assertEquals(1, player.bossBars.size());
		tick(10);
		assertTrue(player.bossBars.isEmpty());
	}
}
