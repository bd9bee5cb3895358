package com.brinebex;

import java.nio.file.Path;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod as a server owner would: the launcher, a fresh run folder, one player joined. */
public abstract class ServerTest {
    @TempDir
    protected Path runDir;
    protected MinecraftServer server;
    protected class_3218 world;
    protected class_3222 player;

    @BeforeEach
    void start() {
        server = Launcher.startServer(runDir);
        world = server.method_30002();
        player = Launcher.join(server, "Player");
    }

    @AfterEach
    void stop() {
        Launcher.stop(server);
    }

    protected void tick(int n) {
        Launcher.tick(server, n);
    }
}
