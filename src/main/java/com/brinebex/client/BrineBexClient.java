/*
 * Runs once when the client starts and registers what the mod needs for drawing and client
 * behaviour. It assigns the mod's non-opaque blocks to render layers, hooks up Hallow foliage
 * tinting and binds a renderer factory to each mod entity type. It also links the altar screen
 * handler type to its screen and starts the music, effect and config handlers. The method keeps no
 * state of its own; each call hands a mapping or a listener to a registry or to a handler's init
 * method.
 */
package com.brinebex.client;

import com.brinebex.client.config.ClientConfigState;
import com.brinebex.client.render.BloodCrawlerEntityRenderer;
import com.brinebex.client.render.BouncySlimeEntityRenderer;
import com.brinebex.client.render.BrainOfCthulhuRenderer;
import com.brinebex.client.render.ChaosElementalEntityRenderer;
import com.brinebex.client.render.ChargerEntityRenderer;
import com.brinebex.client.render.ClingerEntityRenderer;
import com.brinebex.client.render.CorruptSlimeEntityRenderer;
import com.brinebex.client.render.CorruptorEntityRenderer;
import com.brinebex.client.render.CrimslimeEntityRenderer;
import com.brinebex.client.render.CrystalSlimeEntityRenderer;
import com.brinebex.client.render.EaterOfSoulsEntityRenderer;
import com.brinebex.client.render.EmpressOfLightRenderer;
import com.brinebex.client.render.EmpressProjectileRenderer;
import com.brinebex.client.render.EyeCreeperRenderer;
import com.brinebex.client.render.FaceMonsterEntityRenderer;
import com.brinebex.client.render.FloatyGrossEntityRenderer;
import com.brinebex.client.render.GastropodEntityRenderer;
import com.brinebex.client.render.HeavenlySlimeEntityRenderer;
import com.brinebex.client.render.HerplingEntityRenderer;
import com.brinebex.client.render.IchorStickerEntityRenderer;
import com.brinebex.client.render.IlluminantBatEntityRenderer;
import com.brinebex.client.render.IlluminantSlimeEntityRenderer;
import com.brinebex.client.render.PixieEntityRenderer;
import com.brinebex.client.render.PrismaticLacewingEntityRenderer;
import com.brinebex.client.render.QueenSlimeRenderer;
import com.brinebex.client.render.RainbowSlimeEntityRenderer;
import com.brinebex.client.render.SlimerEntityRenderer;
import com.brinebex.client.render.UnicornEntityRenderer;
import com.brinebex.client.render.WormBodyRenderer;
import com.brinebex.client.render.WormHeadRenderer;
import com.brinebex.client.render.WormTailRenderer;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3929;
import net.minecraft.class_6344;
import net.minecraft.class_953;

/**
 * Implementing ClientModInitializer makes onInitializeClient a Fabric client entrypoint, so the
 * code below runs in client environments and not on a dedicated server.
 */
public class BrineBexClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Each putBlocks call puts every listed block on the single render layer passed first.
		// This call covers the plants, saplings, mushrooms, thorns, altars, orbs, doors,
		// trapdoors, fire, cacti and crystal blocks. A new block that needs the same look must be
		// added here, because a block named in no putBlocks call keeps its default layer.
		BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
			ModBlocks.VILE_MUSHROOM, ModBlocks.VICIOUS_MUSHROOM,
			ModBlocks.DEATHWEED, ModBlocks.EBONSAPLING, ModBlocks.SHADESAPLING,
			ModBlocks.CORRUPTION_THORNS, ModBlocks.CRIMSON_THORNS,
			ModBlocks.CORRUPTION_ALTAR, ModBlocks.CRIMSON_ALTAR,
			ModBlocks.SHADOW_ORB, ModBlocks.CRIMSON_HEART,
			ModBlocks.EBONPLANKS_DOOR, ModBlocks.EBONPLANKS_TRAPDOOR,
			ModBlocks.SHADEPLANKS_DOOR, ModBlocks.SHADEPLANKS_TRAPDOOR,
			ModBlocks.CURSED_FIRE, ModBlocks.EBONCACTUS, ModBlocks.SHADECACTUS,
			// Hallow cutout blocks.
			ModBlocks.PEARLSAPLING, ModBlocks.PEARLCACTUS,
			ModBlocks.PEARLPLANKS_DOOR, ModBlocks.PEARLPLANKS_TRAPDOOR,
			ModBlocks.CRYSTAL_SHARD, ModBlocks.GELATIN_CRYSTAL);
		// The three leaf blocks get a layer separate from the first group, so moving a leaf into
		// the first list would change how it is drawn.
		BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23579(),
			ModBlocks.EBONLEAVES, ModBlocks.SHADELEAVES, ModBlocks.PEARLLEAVES);
		// The three ice colours share a third layer, and each block in this method is named in
		// only one of the three calls.
		BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(),
			ModBlocks.PURPLE_ICE, ModBlocks.RED_ICE, ModBlocks.PINK_ICE);

		// Hallow foliage tinting.
		HallowFoliageColors.register();

		// EntityRendererRegistry binds an entity type to a factory that receives a renderer
		// context when renderers are built; RiftEntityRenderer comes from this same package.
		EntityRendererRegistry.register(ModEntities.RIFT, RiftEntityRenderer::new);
		// The context-only class_953 constructor is reused for ICHOR_PROJECTILE, VILE_SPIT and
		// EVIL_WATER, so those three types share one renderer class with its default settings.
		EntityRendererRegistry.register(ModEntities.ICHOR_PROJECTILE, class_953::new);
		EntityRendererRegistry.register(ModEntities.VILE_SPIT, class_953::new);
		EntityRendererRegistry.register(ModEntities.POWDER_PROJECTILE, class_6344::new);
		// Crimson entities
		EntityRendererRegistry.register(ModEntities.FACE_MONSTER, FaceMonsterEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.BLOOD_CRAWLER, BloodCrawlerEntityRenderer::new);
		// CRIMERA is drawn by ChargerEntityRenderer; the renderer name and the entity name differ,
		// so trace its look by the entity constant.
		EntityRendererRegistry.register(ModEntities.CRIMERA, ChargerEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.HERPLING, HerplingEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.CRIMSLIME, CrimslimeEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.ICHOR_STICKER, IchorStickerEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.FLOATY_GROSS, FloatyGrossEntityRenderer::new);
		// Corruption entities
		EntityRendererRegistry.register(ModEntities.EATER_OF_SOULS, EaterOfSoulsEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.CORRUPTOR, CorruptorEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.CORRUPT_SLIME, CorruptSlimeEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.SLIMER, SlimerEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.CLINGER, ClingerEntityRenderer::new);
		// Worm segments + brain
		// All three worms share one renderer per segment type.
		EntityRendererRegistry.register(ModEntities.DEVOURER_HEAD, WormHeadRenderer::new);
		EntityRendererRegistry.register(ModEntities.DEVOURER_BODY, WormBodyRenderer::new);
		EntityRendererRegistry.register(ModEntities.DEVOURER_TAIL, WormTailRenderer::new);
		EntityRendererRegistry.register(ModEntities.WORLD_FEEDER_HEAD, WormHeadRenderer::new);
		EntityRendererRegistry.register(ModEntities.WORLD_FEEDER_BODY, WormBodyRenderer::new);
		EntityRendererRegistry.register(ModEntities.WORLD_FEEDER_TAIL, WormTailRenderer::new);
		EntityRendererRegistry.register(ModEntities.EATER_OF_WORLDS_HEAD, WormHeadRenderer::new);
		EntityRendererRegistry.register(ModEntities.EATER_OF_WORLDS_BODY, WormBodyRenderer::new);
		EntityRendererRegistry.register(ModEntities.EATER_OF_WORLDS_TAIL, WormTailRenderer::new);
		EntityRendererRegistry.register(ModEntities.BRAIN_OF_CTHULHU, BrainOfCthulhuRenderer::new);
		EntityRendererRegistry.register(ModEntities.EYE_CREEPER, EyeCreeperRenderer::new);
		// Hallow mobs
		EntityRendererRegistry.register(ModEntities.PIXIE, PixieEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.UNICORN, UnicornEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.RAINBOW_SLIME, RainbowSlimeEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.GASTROPOD, GastropodEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.PRISMATIC_LACEWING, PrismaticLacewingEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.ILLUMINANT_SLIME, IlluminantSlimeEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.ILLUMINANT_BAT, IlluminantBatEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.CHAOS_ELEMENTAL, ChaosElementalEntityRenderer::new);
		// Hallow bosses + their projectiles/hazards
		EntityRendererRegistry.register(ModEntities.QUEEN_SLIME, QueenSlimeRenderer::new);
		EntityRendererRegistry.register(ModEntities.CRYSTAL_SLIME, CrystalSlimeEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.BOUNCY_SLIME, BouncySlimeEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.HEAVENLY_SLIME, HeavenlySlimeEntityRenderer::new);
		EntityRendererRegistry.register(ModEntities.EMPRESS_OF_LIGHT, EmpressOfLightRenderer::new);
		EntityRendererRegistry.register(ModEntities.HALLOW_PROJECTILE,
			ctx -> new class_953<>(ctx, 0.33f, true));
		EntityRendererRegistry.register(ModEntities.EMPRESS_PROJECTILE, EmpressProjectileRenderer::new);
		EntityRendererRegistry.register(ModEntities.EVIL_WATER, class_953::new);

		// Altar GUI.
		class_3929.method_17542(ModScreenHandlers.ALTAR, AltarScreen::new);

		// BiomeMusicHandler.init only registers tick on Fabric's END_CLIENT_TICK event, so picking
		// the music starts with the next client tick and then repeats every tick.
		BiomeMusicHandler.init();
		// UnknownEffectHandler and UnknownScreenEffect are started after the music handler, each
		// by a single static init call made once here.
		UnknownEffectHandler.init();
		UnknownScreenEffect.init();
		// Client config.
		ClientConfigState.init();
	}
}
