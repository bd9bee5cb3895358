// Stand-in for Minecraft's NbtIo (class_2507): only what the mod calls.
package net.minecraft;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

/** Files hold the compound through Java serialization, not the host's binary layout. */
public final class class_2507 {
    public static void method_10630(class_2487 nbt, Path path) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(path))) {
            out.writeObject(nbt);
        }
    }

    /** Null when the file does not exist. */
    public static class_2487 method_10633(Path path) throws IOException {
        if (!Files.exists(path)) return null;
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(path))) {
            return (class_2487) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
