/*
 * Sets up the mod when Fabric loads it. Content registries run first, then the config, world
 * features and gameplay handlers. Three hooks follow: the boss bar sweep at the end of every
 * server tick, a block-break listener that feeds boss summons and purification, and server-stop
 * hooks that clear static boss state.
 */
package com.brinebex;

import com.brinebex.boss.BossSummons;
import com.brinebex.config.ConfigManager;
import com.brinebex.convert.EvilConverter;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.handler.ArmorSetBonusHandler;
import com.brinebex.handler.AxeStripHandler;
import com.brinebex.handler.EvilConversionHandler;
import com.brinebex.handler.MobFleeHandler;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;
import com.brinebex.registry.ModScreenHandlers;
import com.brinebex.registry.ModSounds;
import com.brinebex.world.EvilBiomeManager;
import com.brinebex.world.EvilFeatures;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrineBex implements ModInitializer {
    public static final String MOD_ID = "brinebex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in the mod's namespace, so id("altar") gives brinebex:altar.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModBlocks.register();
        ModItems.register();
        ModEntities.register();
        ModEffects.register();
        ModSounds.register();
        ModScreenHandlers.register();

        ConfigManager.init();
        EvilFeatures.init();
        ArmorSetBonusHandler.init();
        AxeStripHandler.init();
        EvilConversionHandler.init();
        MobFleeHandler.init();
        // At each tick's end this clears the players from every boss bar whose last keepAlive
        // stamp is more than GRACE_TICKS behind the server tick.
        ServerTickEvents.END_SERVER_TICK.register(BossBarWatcher::tick);

        // Breaking an orb counts towards its boss; breaking any evil block purifies its column.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // BossSummons and EvilBiomeManager take a server world, so breaks in any other kind of
            // world are ignored.
            if (!(world instanceof class_3218 serverWorld)) return;
            class_2248 block = state.method_26204();
            if (block == ModBlocks.SHADOW_ORB) {
                BossSummons.onOrbBroken(serverWorld, pos, WorldEvil.CORRUPTION, player);
            } else if (block == ModBlocks.CRIMSON_HEART) {
                BossSummons.onOrbBroken(serverWorld, pos, WorldEvil.CRIMSON, player);
            }
            // This test is separate from the orb and heart branches, so a block that matches both
            // is first counted towards its boss and then purifies.
            if (EvilConverter.isEvilBlock(block)) {
                EvilBiomeManager.onPurified(serverWorld, pos);
            }
        });
        // Static boss state must not leak into the next world of the same JVM.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> WormHeadEntity.clearAllEowBars());
        // Worm boss bars are cleared while the server is still stopping, and the summon state is
        // reset only once it has stopped.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> BossSummons.reset());

        LOGGER.info("[World Evils] initialized");
    }
}
