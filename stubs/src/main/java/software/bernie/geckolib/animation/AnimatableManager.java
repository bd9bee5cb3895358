// Stand-in for GeckoLib's AnimatableManager: only what the mod calls.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    public record ControllerRegistrar() {
        public ControllerRegistrar add(AnimationController<?>... controllers) { return this; }
    }
}
