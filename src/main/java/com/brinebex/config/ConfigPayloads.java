package com.brinebex.config;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** The config's three payloads; the config crosses the wire through BrineBexConfig.write/read. */
public final class ConfigPayloads {

    /** Server to client: the active config, whether this player may edit it, and the world's counts. */
    public record Sync(BrineBexConfig config, boolean canEdit, int forcedChunks, int evilChunks, float mspt)
            implements class_8710 {
        public static final class_8710.class_9154<Sync> ID = id("config_sync");
        public static final class_9139<class_2540, Sync> CODEC = class_8710.method_56484(Sync::write, Sync::read);

        private void write(class_2540 buf) {
            config.write(buf);
            buf.method_52964(canEdit);
            buf.method_10804(forcedChunks);
            buf.method_10804(evilChunks);
            buf.writeFloat(mspt);
        }

        private static Sync read(class_2540 buf) {
            return new Sync(BrineBexConfig.read(buf), buf.readBoolean(), buf.method_10816(), buf.method_10816(),
                    buf.readFloat());
        }

        @Override
        public class_8710.class_9154<Sync> method_56479() {
            return ID;
        }
    }

    /** Client to server: an edited config; the server checks the sender may edit it. */
    public record Update(BrineBexConfig config) implements class_8710 {
        public static final class_8710.class_9154<Update> ID = id("config_update");
        public static final class_9139<class_2540, Update> CODEC = class_8710.method_56484(
                (Update update, class_2540 buf) -> update.config.write(buf), buf -> new Update(BrineBexConfig.read(buf)));

        @Override
        public class_8710.class_9154<Update> method_56479() {
            return ID;
        }
    }

    /** Client to server: asks for a fresh Sync. */
    public record Request() implements class_8710 {
        public static final class_8710.class_9154<Request> ID = id("config_request");
        public static final class_9139<class_2540, Request> CODEC = class_8710.method_56484(
                (Request request, class_2540 buf) -> { }, buf -> new Request());

        @Override
        public class_8710.class_9154<Request> method_56479() {
            return ID;
        }
    }

    private static <T extends class_8710> class_8710.class_9154<T> id(String path) {
        return new class_8710.class_9154<>(class_2960.method_60655("brinebex", path));
    }

    private ConfigPayloads() {
    }
}
