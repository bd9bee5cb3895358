// Stand-in for GeckoLib's DefaultedEntityGeoModel: only what the mod calls.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 id;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) { this.id = assetSubpath; }

    private class_2960 path(String folder, String suffix) {
        return class_2960.method_60655(id.method_12836(), folder + "/entity/" + id.method_12832() + suffix);
    }

    @Override
    public class_2960 getModelResource(T animatable) { return path("geo", ".geo.json"); }

    @Override
    public class_2960 getTextureResource(T animatable) { return path("textures", ".png"); }

    @Override
    public class_2960 getAnimationResource(T animatable) { return path("animations", ".animation.json"); }
}
