/*
 * A block that may convert one nearby position to the evil it was built with each time method_9514
 * runs. The static trySpread holds the chance roll and the choice of target, so any caller can
 * reuse it with any evil, and EvilConverter does the conversion.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Base for blocks that can spread their alignment to neighbors.
 */
public class SpreadingBlock extends class_2248 {

	/**
	 * Built through the one-argument constructor, so every instance this codec creates gets
	 * CORRUPTION.
	 */
	public static final MapCodec<SpreadingBlock> CODEC = method_54094(SpreadingBlock::new);

	/**
	 * Also the bound of each offset roll in trySpread, so changing it from 3 skews the cube: 5
	 * would give offsets -1..3.
	 */
	public static final int SPREAD_INVERSE_CHANCE = 3;

	protected final WorldEvil evil;

	protected SpreadingBlock(class_4970.class_2251 settings) {
		this(settings, WorldEvil.CORRUPTION);
	}

	public SpreadingBlock(class_4970.class_2251 settings, WorldEvil evil) {
		super(settings);
		this.evil = evil;
	}

	public WorldEvil getEvil() {
		return evil;
	}

	@Override
	public MapCodec<? extends class_2248> method_53969() {
		return CODEC;
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		return true;
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		trySpread(world, pos, evil, random);
	}

	/**
	 * With a 1 in 3 chance, converts a random neighbor within the surrounding
	 * 3x3x3 cube to the same evil.
	 */
	public static void trySpread(class_3218 world, class_2338 pos, WorldEvil evil, class_5819 random) {
		if (random.method_43048(SPREAD_INVERSE_CHANCE) != 0) return;
		// Each roll gives 0, 1 or 2, and minus 1 that is -1, 0 or 1; rolls 2, 0, 1 give the offset
		// (1, -1, 0).
		class_2338 target = pos.method_10069(
			random.method_43048(SPREAD_INVERSE_CHANCE) - 1,
			random.method_43048(SPREAD_INVERSE_CHANCE) - 1,
			random.method_43048(SPREAD_INVERSE_CHANCE) - 1);
		// A zero offset comes up 1 time in 27, and the block then spreads nothing.
		if (target.equals(pos)) return;
		EvilConverter.convert(world, target, evil);
	}
}
