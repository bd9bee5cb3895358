package com.brinebex.client;

import com.brinebex.BrineBex;
import com.brinebex.entity.boss.BrainOfCthulhuEntity;
import com.brinebex.entity.boss.EmpressOfLightEntity;
import com.brinebex.entity.boss.QueenSlimeEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModSounds;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/**
 * Per-biome / per-boss music (client side). Plays at most one track at a time,
 * switching when the player's location/boss proximity changes:
 *  - Corruption / Crimson / Hallow region -> region track, with a rest of
 *    2-8 min between plays.
 *  - Boss in range -> boss track, looped for the whole fight.
 */
public final class BiomeMusicHandler {

	/** Blocks below the surface heightmap that count as "underground". */
	private static final int UNDERGROUND_DEPTH = 12;
	/** Biome-track rest gap, in client ticks (1/20s). */
	private static final int BIOME_DELAY_MIN = 2400; // 2 min
	/**
	 * The rest gap is drawn as 2400 + 0..7199, so it ranges from 2400 to 9599 ticks.
	 */
	private static final int BIOME_DELAY_MAX = 9600; // 8 min
	/** Boss track range. */
	private static final double BOSS_RANGE = 64.0;

	private enum Zone {
		CORRUPTION_SURFACE(ModSounds.BRAMBLE_ID, true),
		CORRUPTION_UNDERGROUND(ModSounds.BURROW_ID, true),
		CRIMSON_UNDERGROUND(ModSounds.ATRIUM_ID, true),
		// Hallow: surface track / underground layer.
		HALLOW_SURFACE(ModSounds.PRISM_ID, true),
		HALLOW_UNDERGROUND(ModSounds.GLIMMER_ID, true),
		// Bosses: looped while the boss is in range.
		BOSS_WORM(ModSounds.WORM_ID, false),
		BOSS_BRAIN(ModSounds.BRAIN_ID, false),
		BOSS_QUEEN_SLIME(ModSounds.QUEEN_SLIME_ID, false),
		BOSS_EMPRESS(ModSounds.EMPRESS_ID, false),
		NONE(null, false);

		@Nullable final class_2960 sound;
		final boolean rests; // biome tracks pause between plays; boss tracks loop

		Zone(@Nullable class_2960 sound, boolean rests) {
			this.sound = sound;
			this.rests = rests;
		}
	}

	/**
	 * Static state shared by every tick. At most one track is held at a time.
	 */
	private static Zone currentZone = Zone.NONE;
	@Nullable private static class_1113 currentTrack;
	private static int biomeDelay;

	private BiomeMusicHandler() {}

	public static void init() {
		ClientTickEvents.END_CLIENT_TICK.register(BiomeMusicHandler::tick);
	}

	private static void tick(class_310 client) {
		class_746 player = client.field_1724;
		class_638 world = client.field_1687;
		// Outside a world, stop the music and reset to NONE, so entering the next world counts as
		// a zone change.
		if (player == null || world == null) {
			stopCurrent(client);
			currentZone = Zone.NONE;
			return;
		}

		Zone zone = zoneAt(world, player);
		// Boss zones are exactly the non-resting zones other than NONE.
		boolean boss = !zone.rests && zone != Zone.NONE;

		if (zone != currentZone) {
			// Zone changed: stop the old track and start the rest delay.
			stopCurrent(client);
			currentZone = zone;
			// The first region track waits 100..499 ticks (5-25 s) after entering the zone; boss
			// tracks start at once.
			biomeDelay = zone.rests ? 100 + world.field_9229.method_43048(400) : 0;
		}

		// NONE, and any zone without a sound, stays silent.
		if (zone == Zone.NONE || zone.sound == null) return;

		if (boss) {
			// Boss: silence vanilla music, restart the looping boss track if it stopped.
			client.method_1538().method_4859();
			// Restarts when no track was started yet or when the looping track was stopped from
			// outside.
			if (currentTrack == null || !client.method_1483().method_4877(currentTrack)) {
				playTrack(client, zone, true);
			}
			return;
		}

		// Region track: keep vanilla music silent while it plays.
		if (currentTrack != null) {
			if (client.method_1483().method_4877(currentTrack)) {
				client.method_1538().method_4859();
				return;
			}
			// Track finished on its own: rest 2-8 min, then repeat.
			currentTrack = null;
			// Clearing currentTrack makes the next ticks count down this gap, then play the same
			// zone's track again.
			biomeDelay = BIOME_DELAY_MIN + world.field_9229.method_43048(BIOME_DELAY_MAX - BIOME_DELAY_MIN);
			return;
		}

		// Counts down once per client tick while no track is playing.
		if (biomeDelay > 0) {
			biomeDelay--;
			return;
		}

		playTrack(client, zone, false);
	}

	private static void playTrack(class_310 client, Zone zone, boolean loop) {
		if (zone.sound == null) return;
		// A new instance is created for each play. stopCurrent and the playing check rely on this
		// exact reference.
		currentTrack = new class_1109(
			zone.sound, class_3419.field_15253, 1.0f, 1.0f,
			class_5819.method_43047(), loop, 0,
			class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true);
		client.method_1483().method_4873(currentTrack);
		BrineBex.LOGGER.info("[BrineBex music] playing {}", zone);
	}

	private static Zone zoneAt(class_638 world, class_1657 player) {
		Zone boss = bossZone(world, player);
		if (boss != null) return boss;

		class_2338 pos = player.method_24515();
		class_6880<class_1959> biome = world.method_23753(pos);
		boolean corruption = biome.method_40225(ModBiomes.CORRUPTION);
		boolean crimson = biome.method_40225(ModBiomes.CRIMSON);
		boolean hallow = biome.method_40225(ModBiomes.HALLOW);
		// The biome is read at the player's block position.
		if (!corruption && !crimson && !hallow) return Zone.NONE;

		boolean underground = isUnderground(world, pos);
		// If several biome checks match, corruption wins, then hallow, then crimson.
		if (corruption) return underground ? Zone.CORRUPTION_UNDERGROUND : Zone.CORRUPTION_SURFACE;
		if (hallow) return underground ? Zone.HALLOW_UNDERGROUND : Zone.HALLOW_SURFACE;
		// Crimson has no surface track, so the crimson surface maps to NONE.
		return underground ? Zone.CRIMSON_UNDERGROUND : Zone.NONE;
	}

	/** Boss zone for the first boss found within {@link #BOSS_RANGE} blocks of the player,
	 *  checked in the order Empress of Light, Queen Slime, Brain of Cthulhu, Eater of Worlds. */
	@Nullable
	private static Zone bossZone(class_638 world, class_1657 player) {
		// The box only pre-filters. The squared-distance test then keeps entities within a
		// 64-block sphere without taking a square root.
		class_238 range = player.method_5829().method_1014(BOSS_RANGE);
		double rangeSq = BOSS_RANGE * BOSS_RANGE;
		if (!world.method_8390(EmpressOfLightEntity.class, range,
				e -> e.method_5858(player) <= rangeSq).isEmpty()) {
			return Zone.BOSS_EMPRESS;
		}
		if (!world.method_8390(QueenSlimeEntity.class, range,
				e -> e.method_5858(player) <= rangeSq).isEmpty()) {
			return Zone.BOSS_QUEEN_SLIME;
		}
		if (!world.method_8390(BrainOfCthulhuEntity.class, range,
				e -> e.method_5858(player) <= rangeSq).isEmpty()) {
			return Zone.BOSS_BRAIN;
		}
		// Only segments whose worm type is EATER_OF_WORLDS count; other worm types give no boss
		// track.
		boolean worm = !world.method_8390(WormSegmentEntity.class, range,
			e -> e.getWormType() == WormType.EATER_OF_WORLDS
				&& e.method_5858(player) <= rangeSq).isEmpty();
		if (worm) return Zone.BOSS_WORM;
		return null;
	}

	private static boolean isUnderground(class_638 world, class_2338 pos) {
		int surface = world.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
		// Both conditions must hold. For example, with the heightmap top at 70, y must be below
		// 58, and method_8311 must be false at pos.
		return pos.method_10264() < surface - UNDERGROUND_DEPTH && !world.method_8311(pos);
	}

	private static void stopCurrent(class_310 client) {
		if (currentTrack != null) {
			client.method_1483().method_4870(currentTrack);
			currentTrack = null;
		}
	}
}
