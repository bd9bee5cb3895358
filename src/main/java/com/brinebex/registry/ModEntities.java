/*
 * Creates and registers every entity type as a static field during class initialization, in
 * declaration order, and records default attributes for the types built through mob(). Bosses and
 * classes with their own constructors go through monster(), and projectiles and markers go through
 * misc(); both end in the shared register() helper. MOB_ATTRIBUTES must stay above the first mob()
 * call, because static initializers run in text order and mob() writes into that map while the
 * fields are still being built. The public register() then hands each attribute builder to Fabric.
 */
package com.brinebex.registry;

import com.brinebex.entity.RiftEntity;
import com.brinebex.entity.boss.BrainOfCthulhuEntity;
import com.brinebex.entity.boss.EmpressOfLightEntity;
import com.brinebex.entity.boss.EyeCreeperEntity;
import com.brinebex.entity.boss.QueenSlimeEntity;
import com.brinebex.entity.mob.ChaosElementalEntity;
import com.brinebex.entity.mob.EvilMobEntity;
import com.brinebex.entity.mob.EvilMobEntity.Move;
import com.brinebex.entity.mob.PrismaticLacewingEntity;
import com.brinebex.entity.projectile.EmpressProjectileEntity;
import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.entity.projectile.EvilWaterEntity;
import com.brinebex.entity.projectile.HallowProjectileEntity;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.entity.worm.WormType;
import com.brinebex.entity.worm.WormVariants;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Every entity type of the mod, and their default attributes. */
public final class ModEntities {
    /** Mob attribute builders, registered by register() once the types exist. */
    private static final Map<class_1299<? extends class_1309>, class_5132.class_5133> MOB_ATTRIBUTES = new LinkedHashMap<>();

    // Bosses and their parts.
    public static final class_1299<WormHeadEntity> DEVOURER_HEAD = monster("devourer_head", WormHeadEntity::new, 0.8F, 0.8F);
    /**
     * Head, body and tail of one worm share a hitbox size. The head uses WormHeadEntity, while
     * body and tail both use WormSegmentEntity and differ only by their registered id.
     */
    public static final class_1299<WormSegmentEntity> DEVOURER_BODY = monster("devourer_body", WormSegmentEntity::new, 0.8F, 0.8F);
    public static final class_1299<WormSegmentEntity> DEVOURER_TAIL = monster("devourer_tail", WormSegmentEntity::new, 0.8F, 0.8F);
    public static final class_1299<WormHeadEntity> WORLD_FEEDER_HEAD = monster("world_feeder_head", WormHeadEntity::new, 1.0F, 1.0F);
    public static final class_1299<WormSegmentEntity> WORLD_FEEDER_BODY = monster("world_feeder_body", WormSegmentEntity::new, 1.0F, 1.0F);
    public static final class_1299<WormSegmentEntity> WORLD_FEEDER_TAIL = monster("world_feeder_tail", WormSegmentEntity::new, 1.0F, 1.0F);
    public static final class_1299<WormHeadEntity> EATER_OF_WORLDS_HEAD = monster("eater_of_worlds_head", WormHeadEntity::new, 1.5F, 1.5F);
    public static final class_1299<WormSegmentEntity> EATER_OF_WORLDS_BODY = monster("eater_of_worlds_body", WormSegmentEntity::new, 1.5F, 1.5F);
    public static final class_1299<WormSegmentEntity> EATER_OF_WORLDS_TAIL = monster("eater_of_worlds_tail", WormSegmentEntity::new, 1.5F, 1.5F);
    public static final class_1299<BrainOfCthulhuEntity> BRAIN_OF_CTHULHU = monster("brain_of_cthulhu", BrainOfCthulhuEntity::new, 2.5F, 2.5F);
    public static final class_1299<EyeCreeperEntity> EYE_CREEPER = monster("eye_creeper", EyeCreeperEntity::new, 0.8F, 0.8F);
    public static final class_1299<QueenSlimeEntity> QUEEN_SLIME = monster("queen_slime", QueenSlimeEntity::new, 2.0F, 2.0F);
    /**
     * Width comes before height, so this type is 1.6 blocks wide and 3.0 tall.
     */
    public static final class_1299<EmpressOfLightEntity> EMPRESS_OF_LIGHT = monster("empress_of_light", EmpressOfLightEntity::new, 1.6F, 3.0F);

    // Projectiles and markers.
    public static final class_1299<EvilProjectileEntity> VILE_SPIT = misc("vile_spit", EvilProjectileEntity::new);
    /**
     * Three types share EvilProjectileEntity and are told apart only by their ids; mob() below
     * takes one of them as a mob's shot.
     */
    public static final class_1299<EvilProjectileEntity> ICHOR_PROJECTILE = misc("ichor_projectile", EvilProjectileEntity::new);
    public static final class_1299<EvilProjectileEntity> POWDER_PROJECTILE = misc("powder_projectile", EvilProjectileEntity::new);
    public static final class_1299<HallowProjectileEntity> HALLOW_PROJECTILE = misc("hallow_projectile", HallowProjectileEntity::new);
    public static final class_1299<EmpressProjectileEntity> EMPRESS_PROJECTILE = misc("empress_projectile", EmpressProjectileEntity::new);
    public static final class_1299<EvilWaterEntity> EVIL_WATER = misc("evil_water", EvilWaterEntity::new);
    public static final class_1299<RiftEntity> RIFT = misc("rift", RiftEntity::new);

    // Crimson.
    public static final class_1299<EvilMobEntity> FACE_MONSTER = mob("face_monster", Move.WALK, null, 0.6F, 1.95F, 30, 0.25, 5);
    /**
     * Arguments after the id are movement, projectile type or null, width, height, then health,
     * speed and damage for the attribute builder. For example, BLOOD_CRAWLER is 1.4 wide, 0.9
     * tall, with 20 health, 0.32 speed and 4 damage.
     */
    public static final class_1299<EvilMobEntity> BLOOD_CRAWLER = mob("blood_crawler", Move.WALK, null, 1.4F, 0.9F, 20, 0.32, 4);
    public static final class_1299<EvilMobEntity> CRIMERA = mob("crimera", Move.FLY, null, 0.9F, 0.9F, 16, 0.3, 4);
    public static final class_1299<EvilMobEntity> FLOATY_GROSS = mob("floaty_gross", Move.FLY, null, 0.9F, 1.4F, 24, 0.2, 5);
    public static final class_1299<EvilMobEntity> HERPLING = mob("herpling", Move.HOP, null, 0.9F, 0.9F, 22, 0.35, 5);
    public static final class_1299<EvilMobEntity> CRIMSLIME = mob("crimslime", Move.HOP, null, 1.0F, 1.0F, 24, 0.3, 5);
    /**
     * The shot field must already be initialized when this line runs. ICHOR_PROJECTILE is declared
     * above, so it is not null here; the same ordering holds for every mob that passes a
     * projectile.
     */
    public static final class_1299<EvilMobEntity> ICHOR_STICKER = mob("ichor_sticker", Move.FLY, ICHOR_PROJECTILE, 0.9F, 0.9F, 20, 0.2, 3);
    // Corruption.
    public static final class_1299<EvilMobEntity> EATER_OF_SOULS = mob("eater_of_souls", Move.FLY, null, 0.9F, 0.9F, 16, 0.3, 4);
    public static final class_1299<EvilMobEntity> CORRUPTOR = mob("corruptor", Move.FLY, VILE_SPIT, 1.0F, 1.0F, 26, 0.2, 5);
    public static final class_1299<EvilMobEntity> CORRUPT_SLIME = mob("corrupt_slime", Move.HOP, null, 1.0F, 1.0F, 22, 0.3, 4);
    public static final class_1299<EvilMobEntity> SLIMER = mob("slimer", Move.FLY, null, 1.0F, 1.0F, 20, 0.25, 4);
    public static final class_1299<EvilMobEntity> CLINGER = mob("clinger", Move.WALK, VILE_SPIT, 0.8F, 1.6F, 28, 0.25, 5);
    // Hallow.
    public static final class_1299<EvilMobEntity> PIXIE = mob("pixie", Move.FLY, POWDER_PROJECTILE, 0.5F, 0.6F, 12, 0.35, 3);
    /**
     * Among the mob() entries, this one has the highest health and damage: 40 and 7.
     */
    public static final class_1299<EvilMobEntity> UNICORN = mob("unicorn", Move.WALK, null, 1.4F, 1.6F, 40, 0.4, 7);
    public static final class_1299<EvilMobEntity> RAINBOW_SLIME = mob("rainbow_slime", Move.HOP, null, 1.2F, 1.2F, 30, 0.35, 6);
    public static final class_1299<EvilMobEntity> ILLUMINANT_SLIME = mob("illuminant_slime", Move.HOP, null, 0.9F, 0.9F, 18, 0.35, 4);
    public static final class_1299<EvilMobEntity> ILLUMINANT_BAT = mob("illuminant_bat", Move.FLY, null, 0.5F, 0.9F, 10, 0.4, 3);
    public static final class_1299<EvilMobEntity> GASTROPOD = mob("gastropod", Move.FLY, HALLOW_PROJECTILE, 1.0F, 1.0F, 24, 0.15, 4);
    /**
     * These two use their own classes through monster(), which records no attributes, so the
     * static block below adds their entries instead.
     */
    public static final class_1299<ChaosElementalEntity> CHAOS_ELEMENTAL = monster("chaos_elemental", ChaosElementalEntity::new, 0.6F, 1.95F);
    public static final class_1299<PrismaticLacewingEntity> PRISMATIC_LACEWING = monster("prismatic_lacewing", PrismaticLacewingEntity::new, 0.6F, 0.5F);
    // Queen Slime minions.
    public static final class_1299<EvilMobEntity> CRYSTAL_SLIME = mob("crystal_slime", Move.HOP, null, 1.0F, 1.0F, 20, 0.35, 5);
    public static final class_1299<EvilMobEntity> BOUNCY_SLIME = mob("bouncy_slime", Move.HOP, null, 1.0F, 1.0F, 20, 0.45, 5);
    public static final class_1299<EvilMobEntity> HEAVENLY_SLIME = mob("heavenly_slime", Move.FLY, null, 1.0F, 1.0F, 18, 0.3, 5);

    static {
        // This block runs after every field initializer above, so both types already exist. Their
        // entries join MOB_ATTRIBUTES after all mob() entries, e.g. 40 health, 0.28 speed and 6
        // damage here.
        MOB_ATTRIBUTES.put(CHAOS_ELEMENTAL, EvilMobEntity.createMobAttributes(40, 0.28, 6));
        MOB_ATTRIBUTES.put(PRISMATIC_LACEWING, EvilMobEntity.createMobAttributes(8, 0.3, 0));
    }

    private ModEntities() {}

    /**
     * Builds the type from the factory, spawn group and hitbox. The key given to the build step
     * uses the same identifier the type is registered under, so the type's key and its registry id
     * always match.
     */
    private static <T extends class_1297> class_1299<T> register(String id, class_1299.class_4049<T> factory, class_1311 group, float width, float height) {
        class_2960 key = class_2960.method_60655("brinebex", id);
        return class_2378.method_10230(class_7923.field_41177, key, class_1299.class_1300.method_5903(factory, group)
                .method_17687(width, height).method_5905(class_5321.method_29179(class_7924.field_41266, key)));
    }

    /**
     * Types with their own entity class come here directly; mob() also calls this and then adds an
     * attribute entry.
     */
    private static <T extends class_1297> class_1299<T> monster(String id, class_1299.class_4049<T> factory, float width, float height) {
        return register(id, factory, class_1311.field_6302, width, height);
    }

    /**
     * Every projectile and marker gets the same 0.25 by 0.25 box and spawn group field_17715; only
     * the factory differs.
     */
    private static <T extends class_1297> class_1299<T> misc(String id, class_1299.class_4049<T> factory) {
        return register(id, factory, class_1311.field_17715, 0.25F, 0.25F);
    }

    private static class_1299<EvilMobEntity> mob(String id, Move move, class_1299<? extends EvilProjectileEntity> shot,
                                                 float width, float height, double health, double speed, double damage) {
        // The lambda captures move and shot, so every entity spawned from this type is built with
        // the same movement mode and projectile type.
        class_1299<EvilMobEntity> type = monster(id, (t, world) -> new EvilMobEntity(t, world, move, shot), width, height);
        // The map is keyed by the finished type, and the LinkedHashMap keeps insertion order for
        // the registration loop at the end of register().
        MOB_ATTRIBUTES.put(type, EvilMobEntity.createMobAttributes(health, speed, damage));
        return type;
    }

    /** Loads the types above and registers every default attribute container. */
    public static void register() {
        // Boss attributes come from each boss class's own builder, not from MOB_ATTRIBUTES.
        FabricDefaultAttributeRegistry.register(BRAIN_OF_CTHULHU, BrainOfCthulhuEntity.createBrainAttributes());
        FabricDefaultAttributeRegistry.register(EYE_CREEPER, EyeCreeperEntity.createEyeCreeperAttributes());
        FabricDefaultAttributeRegistry.register(QUEEN_SLIME, QueenSlimeEntity.createQueenSlimeAttributes());
        FabricDefaultAttributeRegistry.register(EMPRESS_OF_LIGHT, EmpressOfLightEntity.createEmpressAttributes());
        // For each worm kind, head, body and tail all get a builder from the same segmentHealth(),
        // so every segment of one worm has equal health.
        for (WormType worm : WormType.values()) {
            FabricDefaultAttributeRegistry.register(WormVariants.headType(worm), WormSegmentEntity.createWormAttributes(worm.segmentHealth()));
            FabricDefaultAttributeRegistry.register(WormVariants.bodyType(worm), WormSegmentEntity.createWormAttributes(worm.segmentHealth()));
            FabricDefaultAttributeRegistry.register(WormVariants.tailType(worm), WormSegmentEntity.createWormAttributes(worm.segmentHealth()));
        }
        // Registers the map entries in insertion order: first the mob() types in declaration
        // order, then CHAOS_ELEMENTAL and PRISMATIC_LACEWING from the static block.
        MOB_ATTRIBUTES.forEach(FabricDefaultAttributeRegistry::register);
    }
}
