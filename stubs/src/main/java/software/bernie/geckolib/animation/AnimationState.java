// Stand-in for GeckoLib's AnimationState: only what the mod calls.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    public PlayState setAndContinue(RawAnimation animation) { return PlayState.CONTINUE; }
}
