/*
 * Counts broken evil orbs per dimension and spawns the matching boss on every third break of one
 * evil, warning all players on the first two. The counters live in a static map that keeps one
 * two-slot array per dimension until reset clears it. Each summon method creates its entity,
 * places it and adds it to the world, then runs any boss setup before it announces the boss. Only
 * EoW and BoC come from orb breaks; the Queen Slime and Empress methods are only entered from
 * outside this class.
 */
package com.brinebex.boss;

import com.brinebex.WorldEvil;
import com.brinebex.entity.boss.BrainOfCthulhuEntity;
import com.brinebex.entity.boss.EmpressOfLightEntity;
import com.brinebex.entity.boss.QueenSlimeEntity;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModEntities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/**
 * Boss summons: orb-break counters and spawning of the bosses.
 */
public final class BossSummons {

	/** Per-dimension orb-break counters. */
	private static final Map<String, int[]> COUNTS = new HashMap<>();

	private static int[] counts(class_3218 world) {
		// The key is the string form of the world's identifier. The array is created on first use
		// with slot 0 for corruption and slot 1 for crimson, both starting at 0.
		return COUNTS.computeIfAbsent(world.method_27983().method_29177().toString(), k -> new int[2]);
	}

	/** Clear all counters. */
	public static void reset() { COUNTS.clear(); }

	private BossSummons() {}

	/** Called when an evil orb is broken: 3 corruption orbs -> EoW, 3 crimson orbs -> BoC. */
	public static void onOrbBroken(class_3218 world, class_2338 pos, WorldEvil evil, class_1657 player) {
		if (evil == WorldEvil.HALLOW) return; // hallow orbs don't summon
		// Any evil that gets past the HALLOW check and is not CORRUPTION uses slot 1.
		int idx = evil == WorldEvil.CORRUPTION ? 0 : 1;
		int[] c = counts(world);
		c[idx]++;

		// Warnings on the 1st and 2nd orb; the boss is summoned on the 3rd.
		if (c[idx] == 1) {
			broadcast(world, "A horrible chill goes down your spine...");
		} else if (c[idx] == 2) {
			broadcast(world, "Screams echo around you...");
		}

		// The counter goes back to 0 before the spawn, so breaks 1, 2 and 3 summon and break 4
		// starts the warnings again.
		if (c[idx] >= 3) {
			c[idx] = 0;
			// The spawn point is the vector made from the orb's block position, moved by (0, 3,
			// 0).
			class_243 at = class_243.method_24953(pos).method_1031(0.0, 3.0, 0.0);
			if (evil == WorldEvil.CORRUPTION) {
				summonEaterOfWorlds(world, at);
			} else {
				summonBrainOfCthulhu(world, at);
			}
		}
	}

	private static void broadcast(class_3218 world, String message) {
		for (class_1657 p : world.method_18456()) {
			// The § prefix adds a formatting code to every broadcast, and each player in the given
			// world gets the message.
			p.method_7353(class_2561.method_43470("§5" + message), false);
		}
	}

	public static void summonEaterOfWorlds(class_3218 world, class_243 pos) {
		WormHeadEntity head = ModEntities.EATER_OF_WORLDS_HEAD.method_5883(world, class_3730.field_16471);
		// If method_5883 yields null, nothing is spawned and no message is sent.
		if (head == null) return;
		head.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0.0F, 90.0F);
		world.method_8649(head);
		head.buildBody(world, WormType.EATER_OF_WORLDS);
		broadcast(world, "Eater of Worlds has awoken!");
	}

	/** Queen Slime, only inside the Hallow. Returns true if summoned. */
	public static boolean summonQueenSlime(class_3218 world, class_243 pos) {
		// The biome is tested at the block that contains pos. Outside the Hallow no entity is
		// created and the method returns false.
		if (!world.method_23753(class_2338.method_49638(pos)).method_40225(ModBiomes.HALLOW)) return false;
		QueenSlimeEntity queen = ModEntities.QUEEN_SLIME.method_5883(world, class_3730.field_16471);
		if (queen == null) return false;
		queen.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0.0F, 0.0F);
		world.method_8649(queen);
		broadcast(world, "Queen Slime has awoken!");
		return true;
	}

	/**
	 * Empress of Light. The entity decides whether it is enraged; the broadcast
	 * message reflects that.
	 */
	public static void summonEmpressOfLight(class_3218 world, class_243 pos) {
		EmpressOfLightEntity empress = ModEntities.EMPRESS_OF_LIGHT.method_5883(world, class_3730.field_16471);
		if (empress == null) return;
		empress.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0.0F, 0.0F);
		world.method_8649(empress);
		// Enrage is decided after the entity joins the world and is read just below, so the
		// broadcast matches the chosen state.
		empress.decideEnrage(world);
		String message = empress.isEnraged()
			? "The Empress of Light has awoken, and the daylight has enraged her!"
			: "The Empress of Light has awoken!";
		broadcast(world, message);
	}

	public static void summonBrainOfCthulhu(class_3218 world, class_243 pos) {
		BrainOfCthulhuEntity brain = ModEntities.BRAIN_OF_CTHULHU.method_5883(world, class_3730.field_16471);
		if (brain == null) return;
		brain.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0.0F, 0.0F);
		world.method_8649(brain);
		brain.summonCreeperSwarm(world);
		broadcast(world, "Brain of Cthulhu has awoken!");
	}
}
