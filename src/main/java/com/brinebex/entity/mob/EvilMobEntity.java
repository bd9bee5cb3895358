/*
 * Runs every ordinary evil mob from one class. The constructor adds melee and wander goals only
 * for walkers, plus the targeting goals from addTargets. Each server tick then steers fliers and
 * hoppers itself, turns them to a live target and hurts it on touch, and fires the optional
 * projectile type on a timer. moveTimer is the roam timer for fliers and the hop timer for
 * hoppers; a mob only ever uses one of these. GeckoLib plays a single looping move animation named
 * after the entity type's id.
 */
package com.brinebex.entity.mob;

import com.brinebex.entity.ai.EvilTargeting;
import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1366;
import net.minecraft.class_1379;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The mod's ordinary evil mobs. One class for all of them: the type picks how it moves (walks with
 * melee goals, flies or hops straight at its target and hurts on contact) and what, if anything, it
 * shoots.
 */
public class EvilMobEntity extends class_1588 implements GeoEntity {
    /**
     * WALK leaves moving and hitting to vanilla goals; FLY and HOP are steered in the tick and
     * attack by contact, and FLY also passes true to method_5875.
     */
    public enum Move { WALK, FLY, HOP }

    /**
     * Base delay between shots; each reset adds 0 to 19 more, so shots come 60 to 79 ticks apart.
     */
    private static final int SHOT_INTERVAL = 60;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Built once from the path of the type's registry id, so a type whose path is foo plays
     * animation.foo.move.
     */
    private final RawAnimation moveAnim;
    protected final Move move;
    @Nullable
    private final class_1299<? extends EvilProjectileEntity> shot;
    private int moveTimer;
    private int attackCooldown;
    private int shotTimer = SHOT_INTERVAL;
    private class_243 roamTo;

    public EvilMobEntity(class_1299<? extends EvilMobEntity> type, class_1937 world, Move move,
                         @Nullable class_1299<? extends EvilProjectileEntity> shot) {
        super(type, world);
        this.move = move;
        this.shot = shot;
        this.moveAnim = RawAnimation.begin().thenLoop("animation." + class_7923.field_41177.method_10221(type).method_12832() + ".move");
        this.method_5875(move == Move.FLY);
        // Goals are added here rather than in method_5959, which runs before these fields are set.
        if (move == Move.WALK) {
            this.field_6201.method_6277(2, new class_1366(this, 1.0D, true));
            this.field_6201.method_6277(7, new class_1379(this, 0.8D));
        }
        // addTargets is overridable and is called from this constructor, so an override runs
        // before the subclass's own fields are initialised.
        this.addTargets();
    }

    public static class_5132.class_5133 createMobAttributes(double health, double speed, double damage) {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, health)
                .method_26868(class_5134.field_23719, speed)
                .method_26868(class_5134.field_23721, damage)
                .method_26868(class_5134.field_23717, 32.0D);
    }

    protected void addTargets() {
        // The Eater of Souls goes for its favoured prey before anything else.
        if (this.method_5864() == ModEntities.EATER_OF_SOULS) {
            this.field_6185.method_6277(1, EvilTargeting.preferredSouls(this));
        }
        this.field_6185.method_6277(2, EvilTargeting.players(this));
        this.field_6185.method_6277(3, EvilTargeting.anythingButEvil(this));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;
        class_1309 target = this.method_5968();
        // A dead target counts as none, so a flier goes back to roaming and nothing keeps
        // attacking or shooting a corpse.
        if (target != null && !target.method_5805()) target = null;
        if (move == Move.FLY) fly(target);
        else if (move == Move.HOP) hop(target);
        if (target == null) return;
        if (move != Move.WALK) {
            face(target);
            contact(world, target);
        }
        // The timer keeps falling below zero while the target is more than 16 blocks away, so the
        // shot fires on the first tick the target comes in range; walkers shoot as well.
        if (shot != null && --shotTimer <= 0 && this.method_5739(target) < 16.0F) {
            shotTimer = SHOT_INTERVAL + this.field_5974.method_43048(20);
            shoot(world, target);
        }
    }

    /**
     * Pull is the speed attribute aimed at the goal, scaled down inside one block so the mob slows
     * on arrival, and the new velocity is 0.8 of the old plus 0.2 of the pull. With speed 0.3 and
     * a far goal it settles at 0.3 per tick, since v = 0.8v + 0.06 gives v = 0.3.
     */
    private void fly(@Nullable class_1309 target) {
        class_243 goal;
        if (target != null) {
            // The middle of its body, so a small flier comes within touching reach of a tall target.
            goal = target.method_5829().method_1005();
            // Shooters hang back a few blocks above and to the side of what they shoot at.
            if (shot != null) {
                class_243 away = new class_243(this.method_23317() - goal.field_1352, 0, this.method_23321() - goal.field_1350);
                // A shooter 10 blocks east of its target aims for 6 blocks east of it and 3 up.
                // Straight above or below, field_1353 is used instead of normalising a near-zero
                // vector.
                goal = goal.method_1019(away.method_1027() < 1.0E-4 ? class_243.field_1353 : away.method_1029().method_1021(6.0D)).method_1031(0, 3.0D, 0);
            }
        } else {
            // Picks a new wander point when there is none or the timer runs out, every 60 to 119
            // ticks, up to 8 blocks away sideways and from 2 down to 4 up.
            if (roamTo == null || --moveTimer <= 0) {
                moveTimer = 60 + this.field_5974.method_43048(60);
                roamTo = this.method_19538().method_1031(this.field_5974.method_43058() * 16 - 8,
                        this.field_5974.method_43058() * 6 - 2, this.field_5974.method_43058() * 16 - 8);
            }
            goal = roamTo;
        }
        class_243 gap = goal.method_1020(this.method_19538());
        double speed = this.method_45325(class_5134.field_23719);
        class_243 pull = gap.method_1027() > 1.0D ? gap.method_1029().method_1021(speed) : gap.method_1021(speed);
        // Velocity eases toward the pull, so turns are smooth rather than instant.
        this.method_18799(this.method_18798().method_1021(0.8D).method_1019(pull.method_1021(0.2D)));
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    private void hop(@Nullable class_1309 target) {
        // The timer is decremented before the ground check, so a mob still airborne when it
        // expires hops on the tick it lands; each hop resets it to 20 to 39 ticks.
        if (--moveTimer > 0 || !this.method_24828()) return;
        moveTimer = 20 + this.field_5974.method_43048(20);
        class_243 dir = target != null
                ? target.method_19538().method_1020(this.method_19538())
                : new class_243(this.field_5974.method_43058() - 0.5D, 0, this.field_5974.method_43058() - 0.5D);
        dir = new class_243(dir.field_1352, 0, dir.field_1350);
        // Only the horizontal part is kept and scaled to 1.5 times the speed attribute, e.g. 0.25
        // gives 0.375, with a fixed 0.5 upward; a near-zero direction uses field_1353 instead of
        // being normalised.
        dir = dir.method_1027() < 1.0E-4 ? class_243.field_1353 : dir.method_1029().method_1021(this.method_45325(class_5134.field_23719) * 1.5D);
        this.method_18800(dir.field_1352, 0.5D, dir.field_1350);
    }

    private void face(class_1309 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * class_3532.field_29848));
        this.field_6283 = this.method_36454();
    }

    /** Fliers and hoppers have no melee goal: touching the target is the attack. */
    private void contact(class_3218 world, class_1309 target) {
        if (--attackCooldown > 0 || this.method_5739(target) > 1.0F + this.method_17681()) return;
        float damage = (float) this.method_45325(class_5134.field_23721);
        // A zero damage attribute never attacks, and the cooldown starts only when the hurt call
        // returns true, so a refused hit is tried again next tick.
        if (damage > 0 && target.method_64397(world, this.method_48923().method_48812(this), damage)) {
            attackCooldown = 20;
        }
    }

    private void shoot(class_3218 world, class_1309 target) {
        EvilProjectileEntity bolt = shot.method_5883(world, class_3730.field_16471);
        if (bolt == null) return;
        bolt.method_7432(this);
        // Starts 0.1 below the mob's eye height and is aimed at the target's eyes with speed 1.0
        // and spread 2.0.
        bolt.method_5814(this.method_23317(), this.method_23320() - 0.1D, this.method_23321());
        class_243 aim = target.method_33571().method_1020(bolt.method_19538());
        bolt.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 1.0F, 2.0F);
        world.method_8649(bolt);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 4, state -> state.setAndContinue(moveAnim)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
