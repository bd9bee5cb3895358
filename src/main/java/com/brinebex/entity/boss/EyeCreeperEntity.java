/*
 * Drives a small minion that circles a brain entity found through a stored UUID, falling back to
 * the nearest player within 32 blocks, or to its own position when neither exists. Each server
 * tick it advances an orbit angle, pulls the orbit point a quarter of the way toward the player,
 * and sets its velocity to close 15% of the remaining gap. Touching the player deals damage and,
 * when the hit lands, applies one random effect from a fixed pool. The brain UUID is saved with
 * the entity and used again on death to notify the brain.
 */
package com.brinebex.entity.boss;

import com.brinebex.registry.ModEffects;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Brain of Cthulhu minion. Orbits its brain and damages players on contact. */
public class EyeCreeperEntity extends class_1588 implements GeoEntity {
    // One of these is applied at random on a successful hit.
    private static final class_6880<class_1291>[] ON_HIT_EFFECTS = makeEffectPool();

    /**
     * Built as a raw array because a generic array cannot be created directly; each of the eight
     * entries has a 1-in-8 chance per hit.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static class_6880<class_1291>[] makeEffectPool() {
        return new class_6880[]{
                class_1294.field_5911,
                ModEffects.ICHOR,
                class_1294.field_5899,
                ModEffects.BLEEDING,
                class_1294.field_5909,
                class_1294.field_5919,
                class_1294.field_5916,
                ModEffects.CONFUSION
        };
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    @Nullable
    private UUID brainUuid;
    /**
     * Angle and radius are both set once in the constructor: the angle anywhere in a full turn,
     * the radius from 2.5 to 4.5.
     */
    private double orbitAngle;
    private final double orbitRadius;

    public EyeCreeperEntity(class_1299<? extends EyeCreeperEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        this.field_5960 = false;
        this.orbitAngle = this.field_5974.method_43058() * Math.PI * 2;
        this.orbitRadius = 2.5D + this.field_5974.method_43058() * 2.0D;
    }

    public static class_5132.class_5133 createEyeCreeperAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 8.0D)
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23721, 3.0D)
                .method_26868(class_5134.field_23717, 48.0D);
    }

    /**
     * Until this is set, the minion orbits the player or itself, and its death notifies no brain.
     */
    public void setBrain(UUID brain) {
        this.brainUuid = brain;
    }

    @Nullable
    public UUID getBrainUuid() {
        return this.brainUuid;
    }

    @Override
    public void method_5652(class_2487 data) {
        super.method_5652(data);
        // Written only when a brain is known; method_5749 sets null when the key is absent.
        if (this.brainUuid != null) data.method_25927("Brain", this.brainUuid);
    }

    @Override
    public void method_5749(class_2487 data) {
        super.method_5749(data);
        this.brainUuid = data.method_25928("Brain") ? data.method_25926("Brain") : null;
    }

    @Nullable
    private BrainOfCthulhuEntity resolveBrain() {
        // Looked up by UUID in the server world on every call; a brain that is gone, not loaded,
        // or of another type yields null.
        if (this.brainUuid == null || !(this.method_37908() instanceof class_3218 world)) return null;
        return world.method_14190(this.brainUuid) instanceof BrainOfCthulhuEntity brain ? brain : null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) return;
        class_1657 target = world.method_18459(this.method_23317(), this.method_23318(), this.method_23321(), 32.0D, false);
        BrainOfCthulhuEntity brain = this.resolveBrain();
        // Centre priority: the brain, then the player, then the minion's own position.
        class_243 center = brain != null ? brain.method_19538() : (target != null ? target.method_19538() : this.method_19538());
        // At 0.08 radians per tick a full circle takes about 78.5 ticks; the height bob of up to
        // 1.5 runs 1.3 times faster, so the path wobbles rather than repeating flat.
        this.orbitAngle += 0.08D;
        class_243 orbit = center.method_1031(Math.cos(this.orbitAngle) * this.orbitRadius,
                Math.sin(this.orbitAngle * 1.3D) * 1.5D,
                Math.sin(this.orbitAngle) * this.orbitRadius);
        // Moves the orbit point 25% of the way toward one block above the target's feet.
        if (target != null) orbit = orbit.method_35590(target.method_19538().method_1031(0, 1.0D, 0), 0.25D);
        // Velocity is replaced with 15% of the gap each tick; a 4-block gap gives 0.6 this tick,
        // shrinking as the minion arrives.
        class_243 step = orbit.method_1020(this.method_19538()).method_1021(0.15D);
        this.method_18799(step);
        this.method_5784(class_1313.field_6308, this.method_18798());

        if (target != null) {
            double dx = target.method_23317() - this.method_23317();
            double dz = target.method_23321() - this.method_23321();
            this.method_36456(-(float) (class_3532.method_15349(dx, dz) * class_3532.field_29848));
            this.field_6283 = this.method_36454();
            // Contact range is 1.4, and the effect follows only when the damage call reports
            // success.
            if (this.method_5739(target) < 1.4D && target.method_64397(world, this.method_48923().method_48812(this), 3.0F)) {
                class_6880<class_1291> effect = ON_HIT_EFFECTS[this.field_5974.method_43048(ON_HIT_EFFECTS.length)];
                // Lasts 100 ticks at amplifier 0.
                target.method_6092(new class_1293(effect, 100, 0));
            }
        }
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        BrainOfCthulhuEntity brain = this.resolveBrain();
        // Only a brain that still resolves at death is told.
        if (brain != null && this.method_37908() instanceof class_3218) brain.onEyeKilled();
    }

    public boolean method_5809() {
        return false;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller always stops, so no animation plays.
        controllers.add(new AnimationController<EyeCreeperEntity>(this, "controller", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
