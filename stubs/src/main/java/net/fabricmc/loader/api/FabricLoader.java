// Stand-in for Fabric Loader's FabricLoader: only what the mod calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return net.fabricmc.loader.impl.Launcher.LOADER;
    }

    Path getConfigDir();
}
