/*
 * Holds the mod's settings, keeps them within fixed bounds through clamp(), copies them field by
 * field, sends them over a network buffer in a fixed field order and stores them as a
 * pretty-printed JSON object with snake_case keys. Both read() and load() clamp what they return,
 * so values from the wire or from a hand-edited file end up in range.
 */
package com.brinebex.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brinebex.BrineBex;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2540;
import net.minecraft.class_3532;

/**
 * Every tunable for the mod. Ships on the wire as a whole (see {@link #write}/{@link #read}) and mirrors
 * to {@code config/brinebex.json}.
 */
public final class BrineBexConfig {
    /** {@link #forcedChunkLimit} value meaning "no hard ceiling". */
    public static final int UNLIMITED = 0;

    /** Highest allowed ceiling: 4096 chunks. */
    public static final int MAX_LIMIT = 4096;
    /**
     * Upper bound for chunksPerCycle in clamp(); the lower bound is 1.
     */
    public static final int MAX_CHUNKS_PER_CYCLE = 32;
    /**
     * Lower and upper bounds for lagThresholdMillis in clamp(); the default of 45 lies between
     * them.
     */
    public static final int MIN_LAG_THRESHOLD_MS = 20;
    public static final int MAX_LAG_THRESHOLD_MS = 100;
    public static final int MIN_AUTO_LIMIT = 8;

    /** Allow spreading into chunks that have never been loaded? */
    public boolean offlineSpread = true;

    /** Hard ceiling on the frontier; {@link #UNLIMITED} means no ceiling. */
    public int forcedChunkLimit = UNLIMITED;

    /** Chunks touched per spread cycle. */
    public int chunksPerCycle = 4;

    /** Slow the spread when {@link #lagThresholdMillis} is exceeded. */
    public boolean autoThrottle = true;

    /** Milliseconds of average tick time above which the spread throttles back. */
    public int lagThresholdMillis = 45;

    public boolean crossConversion = false;

    /**
     * Starts from a default instance and lets copyFrom overwrite every field, so the copy shares
     * no state with this one.
     */
    public BrineBexConfig copy() {
        BrineBexConfig config = new BrineBexConfig();
        config.copyFrom(this);
        return config;
    }

    /**
     * Copies all six settings; a new field must also be added here and in write, read, load and
     * save, or it silently keeps its default.
     */
    public void copyFrom(BrineBexConfig other) {
        this.offlineSpread = other.offlineSpread;
        this.forcedChunkLimit = other.forcedChunkLimit;
        this.chunksPerCycle = other.chunksPerCycle;
        this.autoThrottle = other.autoThrottle;
        this.lagThresholdMillis = other.lagThresholdMillis;
        this.crossConversion = other.crossConversion;
    }

    /** Clamp every numeric field into its supported range; returns {@code this} for chaining. */
    public BrineBexConfig clamp() {
        // A negative limit becomes UNLIMITED and anything above 4096 becomes MAX_LIMIT; for
        // example -5 turns into 0, meaning no ceiling.
        this.forcedChunkLimit = class_3532.method_15340(this.forcedChunkLimit, UNLIMITED, MAX_LIMIT);
        // At least one chunk per cycle: 0 becomes 1 and 50 becomes 32.
        this.chunksPerCycle = class_3532.method_15340(this.chunksPerCycle, 1, MAX_CHUNKS_PER_CYCLE);
        this.lagThresholdMillis = class_3532.method_15340(this.lagThresholdMillis, MIN_LAG_THRESHOLD_MS, MAX_LAG_THRESHOLD_MS);
        return this;
    }

    public boolean isUnlimited() {
        return this.forcedChunkLimit == UNLIMITED;
    }

    /**
     * Field order and kinds here must match read() exactly, since the buffer carries no names; the
     * three booleans and three ints are interleaved.
     */
    public void write(class_2540 buf) {
        buf.method_52964(this.offlineSpread);
        buf.method_10804(this.forcedChunkLimit);
        buf.method_10804(this.chunksPerCycle);
        buf.method_52964(this.autoThrottle);
        buf.method_10804(this.lagThresholdMillis);
        buf.method_52964(this.crossConversion);
    }

    public static BrineBexConfig read(class_2540 buf) {
        BrineBexConfig config = new BrineBexConfig();
        config.offlineSpread = buf.readBoolean();
        config.forcedChunkLimit = buf.method_10816();
        config.chunksPerCycle = buf.method_10816();
        config.autoThrottle = buf.readBoolean();
        config.lagThresholdMillis = buf.method_10816();
        config.crossConversion = buf.readBoolean();
        return config.clamp();
    }

    /** Load from disk, creating the file with defaults on first run. */
    public static BrineBexConfig load(Path path) {
        BrineBexConfig config = new BrineBexConfig();
        // With no regular file, defaults are saved and returned unclamped; they already lie within
        // every range.
        if (!Files.isRegularFile(path)) {
            config.save(path);
            return config;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            // A top-level value that is not a JSON object throws here and falls into the catch
            // below.
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            config.offlineSpread = bool(json, "offline_spread", config.offlineSpread);
            config.forcedChunkLimit = integer(json, "forced_chunk_limit", config.forcedChunkLimit);
            config.chunksPerCycle = integer(json, "chunks_per_cycle", config.chunksPerCycle);
            config.autoThrottle = bool(json, "auto_throttle", config.autoThrottle);
            config.lagThresholdMillis = integer(json, "lag_threshold_millis", config.lagThresholdMillis);
            config.crossConversion = bool(json, "cross_conversion", config.crossConversion);
        } catch (Exception e) {
            BrineBex.LOGGER.warn("[World Evils] Could not read {}, using defaults", path, e);
            // Returns fresh defaults rather than config, discarding any fields already read before
            // the failure, so a partly valid file is not half-applied.
            return new BrineBexConfig();
        }
        return config.clamp();
    }

    public void save(Path path) {
        JsonObject json = new JsonObject();
        json.addProperty("offline_spread", this.offlineSpread);
        json.addProperty("forced_chunk_limit", this.forcedChunkLimit);
        json.addProperty("chunks_per_cycle", this.chunksPerCycle);
        json.addProperty("auto_throttle", this.autoThrottle);
        json.addProperty("lag_threshold_millis", this.lagThresholdMillis);
        json.addProperty("cross_conversion", this.crossConversion);
        try {
            // getParent is null for a bare file name, which has no directory to create.
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(json, writer);
            }
        } catch (IOException e) {
            // Write failures are only logged, so callers keep using the in-memory values.
            BrineBex.LOGGER.warn("[World Evils] Could not write {}", path, e);
        }
    }

    /**
     * An absent key keeps the fallback; a present key whose value cannot be read as a boolean
     * throws, which load() turns into full defaults.
     */
    private static boolean bool(JsonObject json, String key, boolean fallback) {
        return json.has(key) ? json.get(key).getAsBoolean() : fallback;
    }

    private static int integer(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }
}
