/*
 * Gives each worm segment the model and texture named after its own entity type, so one part class
 * serves every worm.
 */
package com.brinebex.client.render;

import com.brinebex.entity.worm.WormSegmentEntity;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/** One worm part (head, body or tail) whose model and texture follow each segment's own entity id. */
public class WormModel extends DefaultedEntityGeoModel<WormSegmentEntity> {
    /**
     * Only the animation file still comes from this devourer_<part> id, because the model and
     * texture lookups are overridden below.
     */
    public WormModel(String part) {
        super(class_2960.method_60655("brinebex", "devourer_" + part));
    }

    private static class_2960 asset(WormSegmentEntity worm, String folder, String suffix) {
        // The entity id's namespace is dropped and brinebex is used, so a type registered as x:foo
        // gets brinebex:textures/entity/foo.png.
        return class_2960.method_60655("brinebex", folder + class_7923.field_41177.method_10221(worm.method_5864()).method_12832() + suffix);
    }

    @Override
    public class_2960 getModelResource(WormSegmentEntity worm) {
        return asset(worm, "geo/entity/", ".geo.json");
    }

    @Override
    public class_2960 getTextureResource(WormSegmentEntity worm) {
        return asset(worm, "textures/entity/", ".png");
    }
}
