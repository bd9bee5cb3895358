/*
 * One test checks, after server start, that a block, an item and an entity are registered under
 * the brinebex namespace, that the three biome keys are in the world's biome registry, and that
 * the config file exists. After 20 ticks the player must still be found by UUID.
 */
package com.brinebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.registry.ModBiomes;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModItems;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class LaunchTest extends ServerTest {

    @Test
    void startRegistersContentAndWritesConfig() {
        assertEquals(class_2960.method_60655("brinebex", "ebonstone"), class_7923.field_41175.method_10221(ModBlocks.EBONSTONE));
        assertEquals(class_2960.method_60655("brinebex", "shadow_helmet"), class_7923.field_41178.method_10221(ModItems.SHADOW_HELMET));
        assertEquals(class_2960.method_60655("brinebex", "queen_slime"), class_7923.field_41177.method_10221(ModEntities.QUEEN_SLIME));
        for (class_5321<class_1959> key : List.of(ModBiomes.CORRUPTION, ModBiomes.CRIMSON, ModBiomes.HALLOW)) {
            // The keys are looked up in the world's own registry for field_41236, not a static
            // one.
            assertTrue(world.method_30349().method_30530(class_7924.field_41236).method_46746(key).isPresent());
        }
        assertTrue(Files.isRegularFile(runDir.resolve("config/brinebex.json")));
        tick(20);
        // After 20 ticks the world can still find the player by UUID.
        assertNotNull(world.method_14190(player.method_5667()));
    }
}
