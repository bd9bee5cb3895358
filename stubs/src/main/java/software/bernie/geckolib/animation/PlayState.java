// Stand-in for GeckoLib's PlayState: only what the mod calls.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
