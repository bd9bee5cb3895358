/*
 * Maps each worm variant to the registered entity types of its head, body and tail segments, and
 * maps any of those types back to its variant. Both directions read the same ModEntities fields,
 * so a new variant needs a case in each of the three switches and a check in fromEntityType.
 */
package com.brinebex.entity.worm;

import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;

/**
 * Picks the segment entities that correspond to a given {@link WormType}.
 */
public final class WormVariants {
    private WormVariants() {}

    public static class_1299<WormHeadEntity> headType(WormType type) {
        // The switch lists every WormType constant with no default, so adding a constant without a
        // case here fails to compile.
        return switch (type) {
            case DEVOURER -> ModEntities.DEVOURER_HEAD;
            case WORLD_FEEDER -> ModEntities.WORLD_FEEDER_HEAD;
            case EATER_OF_WORLDS -> ModEntities.EATER_OF_WORLDS_HEAD;
        };
    }

    public static class_1299<WormSegmentEntity> bodyType(WormType type) {
        return switch (type) {
            case DEVOURER -> ModEntities.DEVOURER_BODY;
            case WORLD_FEEDER -> ModEntities.WORLD_FEEDER_BODY;
            case EATER_OF_WORLDS -> ModEntities.EATER_OF_WORLDS_BODY;
        };
    }

    public static class_1299<WormSegmentEntity> tailType(WormType type) {
        return switch (type) {
            case DEVOURER -> ModEntities.DEVOURER_TAIL;
            case WORLD_FEEDER -> ModEntities.WORLD_FEEDER_TAIL;
            case EATER_OF_WORLDS -> ModEntities.EATER_OF_WORLDS_TAIL;
        };
    }

    /** Recovers the variant from any of its segment types; unknown types fall back to the devourer. */
    public static WormType fromEntityType(class_1299<?> type) {
        // Devourer types need no check of their own: they, like any type not matched here or
        // below, reach the devourer fallback.
        if (type == ModEntities.WORLD_FEEDER_HEAD || type == ModEntities.WORLD_FEEDER_BODY || type == ModEntities.WORLD_FEEDER_TAIL) {
            return WormType.WORLD_FEEDER;
        }
        if (type == ModEntities.EATER_OF_WORLDS_HEAD || type == ModEntities.EATER_OF_WORLDS_BODY || type == ModEntities.EATER_OF_WORLDS_TAIL) {
            return WormType.EATER_OF_WORLDS;
        }
        return WormType.DEVOURER;
    }
}
