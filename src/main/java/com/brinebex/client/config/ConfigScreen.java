/*
 * A client screen that edits a working copy of the server config. method_25426 builds the toggles,
 * the number fields and Save, then calls refresh. refresh loads the latest Sync into the shared
 * edited object and the widgets. The toggles change only edited, and Save parses the text fields
 * into edited and sends a copy as an Update. The shown values change again only when a later Sync
 * triggers refresh.
 */
package com.brinebex.client.config;

import com.brinebex.config.BrineBexConfig;
import com.brinebex.config.ConfigPayloads;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * The config editor: the six fields of the last Sync, and the world's counts. Only a player whose Sync
 * says canEdit gets an active Save button; Save sends the edited copy as an Update.
 */
public class ConfigScreen extends class_437 {
    /**
     * Starts as a default config so the toggles have something to flip before any Sync arrives;
     * refresh replaces it.
     */
    private BrineBexConfig edited = new BrineBexConfig();
    public class_4185 offlineSpread;
    public class_4185 autoThrottle;
    public class_4185 crossConversion;
    public class_342 forcedChunkLimit;
    public class_342 chunksPerCycle;
    public class_342 lagThresholdMillis;
    public class_4185 save;

    public ConfigScreen() {
        super(class_2561.method_43471("brinebex.config.title"));
    }

    @Override
    protected void method_25426() {
        // Left edge of a centred 200-wide column, so a 320-wide screen gives x = 60.
        int x = this.field_22789 / 2 - 100;
        // The toggle buttons start with empty text; labels() fills it in once refresh has run.
        offlineSpread = this.method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            // Flipping changes only the local edited config; nothing reaches the server until
            // Save.
            edited.offlineSpread = !edited.offlineSpread;
            labels();
        }).method_46434(x, 30, 200, 20).method_46431());
        forcedChunkLimit = this.method_37063(new class_342(this.field_22793, x, 55, 200, 20,
                class_2561.method_43471("brinebex.config.forced_chunk_limit")));
        chunksPerCycle = this.method_37063(new class_342(this.field_22793, x, 80, 200, 20,
                class_2561.method_43471("brinebex.config.chunks_per_cycle")));
        autoThrottle = this.method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            edited.autoThrottle = !edited.autoThrottle;
            labels();
        }).method_46434(x, 105, 200, 20).method_46431());
        lagThresholdMillis = this.method_37063(new class_342(this.field_22793, x, 130, 200, 20,
                class_2561.method_43471("brinebex.config.lag_threshold_millis")));
        crossConversion = this.method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
            edited.crossConversion = !edited.crossConversion;
            labels();
        }).method_46434(x, 155, 200, 20).method_46431());
        save = this.method_37063(class_4185.method_46430(class_2561.method_43471("brinebex.config.save"), b -> {
            // The text fields are read only here, so typed numbers take effect on Save and an
            // unparseable field keeps edited's current value.
            edited.forcedChunkLimit = parse(forcedChunkLimit, edited.forcedChunkLimit);
            edited.chunksPerCycle = parse(chunksPerCycle, edited.chunksPerCycle);
            edited.lagThresholdMillis = parse(lagThresholdMillis, edited.lagThresholdMillis);
            // edited is not reset after sending; it stays as shown until a Sync arrives and
            // refresh reloads it.
            ClientConfigState.update(edited.copy());
        }).method_46434(x, 185, 200, 20).method_46431());
        // Runs last because refresh writes into the widgets built above; init can run again, and
        // each run reloads the latest Sync.
        refresh();
    }

    /** Shows the last Sync's values, dropping unsaved edits. */
    public void refresh() {
        ConfigPayloads.Sync sync = ClientConfigState.latest();
        // Before any Sync the screen keeps its defaults, and before init has built the widgets
        // there is nothing to fill.
        if (sync == null || save == null) {
            return;
        }
        // Edits go to a copy, so the stored Sync keeps the server's values for the next refresh.
        edited = sync.config().copy();
        forcedChunkLimit.method_1852(String.valueOf(edited.forcedChunkLimit));
        chunksPerCycle.method_1852(String.valueOf(edited.chunksPerCycle));
        lagThresholdMillis.method_1852(String.valueOf(edited.lagThresholdMillis));
        // Save is enabled only when the Sync says canEdit; the toggles and fields stay usable, but
        // their changes cannot be sent.
        save.field_22763 = sync.canEdit();
        labels();
    }

    private void labels() {
        offlineSpread.method_25355(toggle("brinebex.config.offline_spread", edited.offlineSpread));
        autoThrottle.method_25355(toggle("brinebex.config.auto_throttle", edited.autoThrottle));
        crossConversion.method_25355(toggle("brinebex.config.cross_conversion", edited.crossConversion));
    }

    private static class_2561 toggle(String key, boolean on) {
        // The state is passed as the "ON" or "OFF" argument of the translation key.
        return class_2561.method_43469(key, on ? "ON" : "OFF");
    }

    /** A field that is not a number keeps the previous value; the server clamps the rest. */
    private static int parse(class_342 field, int fallback) {
        try {
            // Surrounding spaces are trimmed, so " 12 " parses to 12, while "12a" or an empty
            // field throws and falls back.
            return Integer.parseInt(field.method_1882().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn centred at y = 10 in white.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
        ConfigPayloads.Sync sync = ClientConfigState.latest();
        if (sync != null) {
            // The counts line sits at y = 212, below Save's bottom edge at 205, and mspt is shown
            // to one decimal, so 12.345 appears as 12.3.
            context.method_27534(this.field_22793, class_2561.method_43469("brinebex.config.counts",
                    sync.forcedChunks(), sync.evilChunks(), String.format("%.1f", sync.mspt())),
                    this.field_22789 / 2, 212, 0xAAAAAA);
        }
    }
}
