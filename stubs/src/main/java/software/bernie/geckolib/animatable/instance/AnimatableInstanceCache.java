// Stand-in for GeckoLib's AnimatableInstanceCache: only what the mod calls; the stand-in animates nothing.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableInstanceCache {
    public AnimatableInstanceCache(GeoAnimatable animatable) { }
}
