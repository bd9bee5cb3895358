package com.brinebex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2680;
import net.minecraft.class_4770;
import net.minecraft.class_4970;

/** Fire of the corruption: burns like soul fire, two points of damage a touch. */
public class CursedFireBlock extends class_4770 {
    public static final MapCodec<CursedFireBlock> CODEC = method_54094(CursedFireBlock::new);

    public CursedFireBlock(class_4970.class_2251 settings) {
        super(settings, 2.0F);
    }

    @Override
    public MapCodec<CursedFireBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_10195(class_2680 state) {
        return true;
    }
}
