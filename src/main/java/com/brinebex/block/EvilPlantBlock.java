/*
 * A plain plant block of the evils, with no behaviour beyond its base class.
 */
package com.brinebex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2261;
import net.minecraft.class_4970;

/** Thorns and deathweed: plain small plants of the evils. */
public class EvilPlantBlock extends class_2261 {
    /**
     * Rebuilds the block from its settings through the constructor, and is what method_53969
     * returns.
     */
    public static final MapCodec<EvilPlantBlock> CODEC = method_54094(EvilPlantBlock::new);

    public EvilPlantBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<EvilPlantBlock> method_53969() {
        return CODEC;
    }
}
