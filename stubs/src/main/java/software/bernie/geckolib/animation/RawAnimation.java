// Stand-in for GeckoLib's RawAnimation: only what the mod calls.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> loops = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String animationName) {
        loops.add(animationName);
        return this;
    }

    @Override
    public String toString() { return "loop " + loops; }
}
