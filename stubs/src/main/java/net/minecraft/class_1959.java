// Stand-in for Minecraft's Biome (class_1959): only what the mod calls.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.Reader;
import java.net.URI;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

// A biome is known by its registry key; climate and effects are not simulated.
public final class class_1959 {
    private class_1959() {
    }

    /** Stand-in glue: the dynamic biome registry, plains plus each data/<ns>/worldgen/biome/<path>.json on the class path. */
    public static class_2378<class_1959> loadRegistry() {
        class_2378<class_1959> registry = new class_2378<>(class_7924.field_41236);
        class_2378.method_10230(registry, class_1972.field_9451.method_29177(), new class_1959());
        try {
            for (var url : Collections.list(class_1959.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                Path data = uri.getScheme().equals("jar") ? jar(uri).getPath("/data") : Path.of(uri);
                List<Path> files;
                try (Stream<Path> walk = Files.walk(data)) {
                    files = walk.map(data::relativize).filter(f -> f.getNameCount() > 3 && f.toString().endsWith(".json")
                            && f.getName(1).toString().equals("worldgen") && f.getName(2).toString().equals("biome")).toList();
                }
                for (Path rel : files) {
                    try (Reader reader = Files.newBufferedReader(data.resolve(rel.toString()))) {
                        // The file is parsed only so that broken JSON stops loading; its contents
                        // are dropped and every entry is an empty biome, while the game decodes
                        // the file into the biome's settings.
                        JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    String path = rel.subpath(3, rel.getNameCount()).toString().replace('\\', '/');
                    class_2378.method_10230(registry, class_2960.method_60655(rel.getName(0).toString(), path.substring(0, path.length() - 5)), new class_1959());
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Could not load biomes", e); }
        return registry;
    }

    private static java.nio.file.FileSystem jar(URI uri) throws java.io.IOException {
        try {
            return FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException e) { return FileSystems.getFileSystem(uri); }
    }
}
