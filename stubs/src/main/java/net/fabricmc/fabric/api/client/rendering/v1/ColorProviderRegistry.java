// Stand-in for Fabric API's ColorProviderRegistry: the stand-in draws nothing, so no provider is ever asked.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.*;

public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();

    @SafeVarargs
    public final void register(P provider, T... objects) {
    }
}
