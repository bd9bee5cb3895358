// Stand-in for Minecraft's PersistentStateManager (class_26): only what the mod calls.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** Keeps states by id; each is read from {@code <dir>/<id>.dat} on first use and written there on save. */
public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Path directory;
    private final class_7225.class_7874 registries;

    public class_26(Path directory, class_7225.class_7874 registries) {
        this.directory = directory;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, k -> {
            try {
                class_2487 root = class_2507.method_10633(directory.resolve(id + ".dat"));
                return root == null ? type.constructor().get() : type.deserializer().apply(root.method_10562("data"), registries);
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    public void method_125() {
        try {
            Files.createDirectories(directory);
            for (Map.Entry<String, class_18> entry : loaded.entrySet()) {
                if (!entry.getValue().method_79()) continue;
                class_2487 root = new class_2487();
                // Only the data tag is written here; Minecraft also stores a DataVersion tag in
                // the root.
                root.method_10566("data", entry.getValue().method_75(new class_2487(), registries));
                class_2507.method_10630(root, directory.resolve(entry.getKey() + ".dat"));
                entry.getValue().method_78(false);
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
