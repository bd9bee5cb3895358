package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Brain of Cthulhu (server). A flying brain with its own boss bar and two phases:
 *
 * <ul>
 *   <li><b>Phase 1</b> — {@value #EYE_COUNT} eye creepers are spawned around the brain, which hovers near
 *       the target and cannot be hurt while any eyes remain. Every eye killed costs the brain
 *       {@value #EYE_DAMAGE} health.</li>
 *   <li><b>Phase 2</b> — the brain rams the target, then blinks away and blinds nearby players.
 *       {@value #CLONE_COUNT} decoy clones mirror its position around the target; they grow more opaque
 *       as the brain loses health and vanish when hit.</li>
 * </ul>
 */
public class BrainOfCthulhuEntity extends class_1588 implements GeoEntity {

    /**
     * Synced to clients so the animation controller can pick the phase. The values used are 1 and
     * 2.
     */
    private static final class_2940<Integer> PHASE = class_2945.method_12791(BrainOfCthulhuEntity.class, class_2943.field_13327);
    /** 0..1 fraction of the owning brain's health left; only meaningful for the decoy clones' fade. */
    private static final class_2940<Float> OWNER_HP_FRAC = class_2945.method_12791(BrainOfCthulhuEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> FAKE = class_2945.method_12791(BrainOfCthulhuEntity.class, class_2943.field_13323);

    /** Eye creepers the brain spawns in phase 1. Killing all of them starts phase 2. */
    public static final int EYE_COUNT = 20;

    /** Radius used to find the brain's eyes and the players taking part in the fight. */
    public static final double BOSS_RADIUS = 96.0;

    public static final float MAX_HEALTH = 80.0f;
    /** Health the brain loses for each of its eyes that is killed. */
    public static final float EYE_DAMAGE = 2.0f;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private final class_3213 bossBar = new class_3213(
            class_2561.method_43471("entity.brinebex.brain_of_cthulhu"), class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);

    /**
     * How many consecutive once-a-second checks may find no living eye before phase 1 is given up
     * and the brain moves on to phase 2.
     */
    private static final int STRANDED_SECONDS = 10;

    /**
     * This is not synced. Only the server-side phase 1 logic and damage check read it.
     */
    private int eyesRemaining = EYE_COUNT;
    private boolean swarmSummoned;
    private int eyeSearchMisses;

    // --- boss AI state ---
    private int ramCooldown;
    private int fakeLifetime;
    private boolean arcingCharge;      // whether the current approach arcs around the target
    private double arcDirection = 1.0; // sideways pull of the arc

    // --- clones ---
    private final List<UUID> cloneIds = new ArrayList<>();
    /**
     * This is not written to NBT. A decoy loaded from a save therefore has null here and discards
     * itself on its first tick, and its brain spawns fresh decoys.
     */
    private UUID ownerUuid; // set on decoys so they can vanish once their owner is gone
    private static final int CLONE_COUNT = 3; // decoys kept around the brain in phase 2

    public BrainOfCthulhuEntity(class_1299<? extends BrainOfCthulhuEntity> type, class_1937 level) {
        super(type, level);
        this.method_5875(true);
        this.field_5960 = false;
        this.field_6194 = 50;
    }

    public static class_5132.class_5133 createBrainAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // A new brain starts in phase 1, real, with the owner fraction at full health.
        builder.method_56912(PHASE, 1);
        builder.method_56912(FAKE, false);
        builder.method_56912(OWNER_HP_FRAC, 1.0f);
    }

    public int getPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    public boolean isFake() {
        return this.field_6011.method_12789(FAKE);
    }

    /** Decoy opacity, 0.12..1 — rises as the owning brain loses health. */
    public float getCloneOpacity() {
        float frac = this.field_6011.method_12789(OWNER_HP_FRAC);
        // With frac 1 opacity is 0.12, with 0.5 it is 0.56, and with 0 it is 1. The clamp also
        // covers fractions outside 0..1.
        return class_3532.method_15363(0.12f + (1.0f - frac) * 0.88f, 0.12f, 1.0f);
    }

    /** Called on a decoy so it knows it isn't real. */
    public void markFake() {
        this.field_6011.method_12778(FAKE, true);
    }

    // ===================================================================
    //  Phase 1 — eye barrage
    // ===================================================================

    /** Spawns {@value #EYE_COUNT} eye creepers in a ring around the brain, only once. */
    public void summonCreeperSwarm(class_3218 level) {
        if (this.swarmSummoned) return;
        this.swarmSummoned = true;
        this.eyesRemaining = EYE_COUNT;

        // Angles step by 2π / 20, which is 18 degrees, on a 3-block ring with up to one block of
        // vertical jitter.
        for (int i = 0; i < EYE_COUNT; i++) {
            EyeCreeperEntity eye = ModEntities.EYE_CREEPER.method_5883(level, class_3730.field_16471);
            if (eye == null) continue;
            double angle = i * (Math.PI * 2.0 / EYE_COUNT);
            eye.method_5808(this.method_23317() + Math.cos(angle) * 3.0,
                    this.method_23318() + (this.field_5974.method_43058() - 0.5) * 2.0,
                    this.method_23321() + Math.sin(angle) * 3.0,
                    0.0f, 0.0f);
            eye.setBrain(this.method_5667());
            eye.method_5971();
            level.method_8649(eye);
        }
    }

    /**
     * Guards against a phase 1 that can no longer be finished: if no living eye of this brain is found
     * within {@link #BOSS_RADIUS} for {@value #STRANDED_SECONDS} consecutive checks, the remaining eyes are
     * written off, the brain is set to half its maximum health and phase 2 begins.
     */
    private void checkForStrandedPhaseOne(class_3218 level) {
        // Resetting here means a later return to phase 1 with eyes left starts counting misses
        // from zero.
        if (getPhase() != 1 || this.eyesRemaining <= 0) {
            this.eyeSearchMisses = 0;
            return;
        }
        // Checked once a second.
        if (this.field_6012 % 20 != 0) return;

        // Only eyes whose brain UUID equals this entity's count. Eyes of another brain never keep
        // this one in phase 1.
        boolean anyAlive = !level.method_8390(EyeCreeperEntity.class, method_5829().method_1014(BOSS_RADIUS),
                eye -> eye.method_5805() && this.method_5667().equals(eye.getBrainUuid())).isEmpty();

        if (anyAlive) {
            this.eyeSearchMisses = 0;
        } else if (++this.eyeSearchMisses >= STRANDED_SECONDS) {
            this.eyesRemaining = 0;
            // Half of maximum health, e.g. 80 gives 40, and never less than 1.
            this.method_6033(Math.max(1.0f, this.method_6063() / 2.0f));
            enterPhaseTwo();
        }
    }

    /** Called when one of this brain's eyes is killed. */
    public void onEyeKilled() {
        // Clamped so that extra kill reports can't push the count below 0.
        this.eyesRemaining = Math.max(0, this.eyesRemaining - 1);
        // Health never drops below 1 here, so eye kills alone cannot kill the brain. With 20 eyes
        // at 2 each, an unhurt brain goes from 80 to 40, the same half health the stranded
        // fallback sets.
        this.method_6033(Math.max(1.0f, this.method_6032() - EYE_DAMAGE));

        // The phase check keeps kill reports that arrive after phase 2 has started from re-running
        // the switch.
        if (this.eyesRemaining == 0 && getPhase() == 1) {
            enterPhaseTwo();
        }
    }

    /** Switches to phase 2 and announces it to nearby players. */
    private void enterPhaseTwo() {
        this.field_6011.method_12778(PHASE, 2);
        this.ramCooldown = 60;
        this.arcingCharge = this.field_5974.method_43056();
        this.arcDirection = this.field_5974.method_43056() ? 1.0 : -1.0;

        if (this.method_37908() instanceof class_3218 level) {
            for (class_1657 p : level.method_18766(pl -> pl.method_5739(this) < BOSS_RADIUS)) {
                p.method_7353(class_2561.method_43470("§4The Brain of Cthulhu splits open!"), false);
            }
        }
    }

    // ===================================================================
    //  Tick
    // ===================================================================

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_5805()) return;

        // Decoy bodies are props: the owner positions them, and they vanish when hit or when the owner is gone.
        if (isFake()) {
            // Set each tick so a decoy can never pass the one-time swarm guard.
            this.swarmSummoned = true; // they must never spawn eyes of their own
            this.tickFake();
            return;
        }

        if (!(this.method_37908() instanceof class_3218 level)) return;

        // Spawns the eye swarm on the first server tick; later calls do nothing.
        summonCreeperSwarm(level);

        this.bossBar.method_14091(true);
        // Only living players near the brain see the bar.
        BossBarWatcher.setAudience(this.bossBar, level.method_18766(pl -> pl.method_5739(this) < BOSS_RADIUS && pl.method_5805()));
        // Clamped so the bar stays within 0..1 even if health is above maximum.
        this.bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0.0f, 1.0f));
        // Marks the bar as still in use at the current server tick.
        if (level.method_8503() != null) BossBarWatcher.keepAlive(this.bossBar, level.method_8503().method_3780());
        // This runs before the target lookup, so phase 1 can still give up when no player is
        // within 48 blocks.
        checkForStrandedPhaseOne(level);

        class_1657 target = level.method_18459(this.method_23317(), this.method_23318(), this.method_23321(), 48.0, false);
        if (target == null) return;

        if (getPhase() == 1) {
            hoverNear(target);
        } else {
            frenzy(level, target);
        }
        faceTarget(target);
    }

    // --- phase 1: hover ---

    /** Phase 1: keeps about six blocks from the target and slowly circles it. */
    private void hoverNear(class_1657 target) {
        class_243 toTarget = target.method_19538().method_1031(0, 1.5, 0).method_1020(this.method_19538());
        double dist = toTarget.method_1033();
        double ideal = 6.0;
        class_243 move;
        // Between 5 and 7 blocks it neither approaches nor backs off, which leaves a band for
        // circling.
        if (dist > ideal + 1.0) {
            move = toTarget.method_1029().method_1021(0.18); // close in
        } else if (dist < ideal - 1.0) {
            move = toTarget.method_1029().method_1021(-0.18); // keep its standoff
        } else {
            // Slow circle so it doesn't sit dead-still.
            class_243 side = new class_243(-toTarget.field_1350, 0, toTarget.field_1352).method_1029();
            move = side.method_1021(0.12);
        }
        // Accelerates rather than teleporting.
        this.method_18799(this.method_18798().method_1021(0.8).method_1019(move));
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    /** Phase 2: ram the player again and again. */
    private void frenzy(class_3218 level, class_1657 target) {
        ensureClones(level);

        // The pre-decrement means a charge lasts at most the cooldown in ticks. When it runs out
        // the brain blinks away even without contact.
        if (--this.ramCooldown > 0) {
            class_243 center = target.method_19538().method_1031(0, 1.0, 0);
            class_243 toTarget = center.method_1020(this.method_19538());
            class_243 dir = toTarget.method_1029();
            double speed = this.arcingCharge ? 0.24 : 0.28;

            class_243 velo;
            if (this.arcingCharge) {
                // Curve in: mostly toward the target, bent sideways until it is close.
                class_243 flatDir = new class_243(dir.field_1352, 0, dir.field_1350).method_1029();
                class_243 sideways = new class_243(-flatDir.field_1350, 0, flatDir.field_1352);
                // The bend scales with distance over 12 blocks. At 12 or more blocks the full 0.6
                // sideways pull applies, at 6 blocks it is 0.3, and at contact it is 0.
                double closeness = class_3532.method_15350(this.method_5739(target) / 12.0, 0.0, 1.0);
                // Normalizing again keeps the arcing speed at 0.24 however far the path bends.
                velo = dir.method_1019(sideways.method_1021(this.arcDirection * 0.6 * closeness)).method_1029().method_1021(speed);
            } else {
                velo = dir.method_1021(speed);
            }
            this.method_18799(velo);
            this.method_5784(class_1313.field_6308, this.method_18798());
            positionClones(level, target, center);

            // Ramming hit, then blink away.
            if (this.method_5739(target) < 1.8) {
                // Every contact hit is followed by a blink, so one charge deals at most one
                // 8-point hit.
                target.method_64397(level, this.method_48923().method_48812(this), 8.0f);
                blinkAway(level, target);
            }
            return;
        }
        blinkAway(level, target);
    }

    private void ensureClones(class_3218 level) {
        // Popped or dead decoys drop out here and are replaced on the next phase 2 tick, so
        // hitting one only removes it for a moment.
        cloneIds.removeIf(id -> {
            class_1297 e = level.method_14190(id);
            return !(e instanceof BrainOfCthulhuEntity clone) || !clone.method_5805();
        });
        while (cloneIds.size() < CLONE_COUNT) {
            BrainOfCthulhuEntity clone = ModEntities.BRAIN_OF_CTHULHU.method_5883(level, class_3730.field_16471);
            // Stops the loop when creation fails. Without this the while loop would never reach
            // CLONE_COUNT.
            if (clone == null) break;
            clone.markFake();
            clone.ownerUuid = this.method_5667();
            // Phase 2 makes the decoy play the same animation as the brain.
            clone.field_6011.method_12778(PHASE, 2);
            // Start the clone at the brain's position rather than at the world origin.
            clone.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), 0.0f, 0.0f);
            level.method_8649(clone);
            cloneIds.add(clone.method_5667());
        }
    }

    /** Keeps the clone ring attached to the brain as it circles the target. */
    private void positionClones(class_3218 level, class_1657 target, class_243 center) {
        class_243 offset = this.method_19538().method_1020(center);
        for (int i = 0; i < cloneIds.size(); i++) {
            if (!(level.method_14190(cloneIds.get(i)) instanceof BrainOfCthulhuEntity clone)) continue;
            // For i = 0, 1, 2 the angles are 90, 180 and 270 degrees. The brain itself sits at 0,
            // so four bodies are evenly spaced around the target.
            double ang = Math.PI * 2.0 * (i + 1) / (CLONE_COUNT + 1);
            double cos = Math.cos(ang), sin = Math.sin(ang);
            // Rotate the brain's own offset so the ring surrounds the target instead of sampling static points.
            class_243 rotated = new class_243(offset.field_1352 * cos - offset.field_1350 * sin, offset.field_1351, offset.field_1352 * sin + offset.field_1350 * cos);
            class_243 pos = center.method_1019(rotated);
            clone.method_30634(pos.field_1352, pos.field_1351, pos.field_1350);
            clone.field_6007 = true;
            clone.faceTarget(target);
            // Decoys fade in as the brain loses health. This is the value read by getCloneOpacity.
            clone.field_6011.method_12778(OWNER_HP_FRAC, class_3532.method_15363(this.method_6032() / this.method_6063(), 0.0f, 1.0f));
        }
    }

    /**
     * Teleports to a random spot 16-24 blocks from the target, rerolls the next charge and blinds the
     * players nearby.
     */
    private void blinkAway(class_3218 level, class_1657 target) {
        double angle = this.field_5974.method_43058() * Math.PI * 2.0;
        // Distance 16..24 blocks from the target, landing 3..7 blocks above its feet.
        double r = 16.0 + this.field_5974.method_43058() * 8.0;
        this.method_5808(target.method_23317() + Math.cos(angle) * r,
                target.method_23318() + 3.0 + this.field_5974.method_43058() * 4.0,
                target.method_23321() + Math.sin(angle) * r,
                this.method_36454(), 0.0f);
        // The next charge lasts 70..109 ticks.
        this.ramCooldown = 70 + this.field_5974.method_43048(40);
        this.arcingCharge = this.field_5974.method_43056();
        this.arcDirection = this.field_5974.method_43056() ? 1.0 : -1.0;

        for (class_1657 p : level.method_18766(pl -> pl.method_5805() && pl.method_5739(this) < BOSS_RADIUS)) {
            // 120 ticks is six seconds at amplifier 0.
            p.method_6092(new class_1293(class_1294.field_5916, 120, 0));
            p.method_6092(new class_1293(ModEffects.UNKNOWN, 120, 0));
        }
    }

    /** Decoy behaviour: holds still and vanishes when its owner is gone, dead or fake, or no player is near. */
    private void tickFake() {
        if (!(this.method_37908() instanceof class_3218 level)) return;

        // Hang still; the owner does the positioning.
        this.method_18799(class_243.field_1353);

        // A decoy is removed when it has no owner id, the owner is missing, dead or itself a
        // decoy, or no player is within 128 blocks.
        boolean gone = ownerUuid == null || !(level.method_14190(ownerUuid) instanceof BrainOfCthulhuEntity owner)
                || !owner.method_5805() || owner.isFake()
                || level.method_18459(this.method_23317(), this.method_23318(), this.method_23321(), 128.0, false) == null;
        if (gone) {
            this.method_31472();
        }
    }

    private void faceTarget(class_1657 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // field_29848 converts radians to degrees. The negated atan2 of dx over dz gives the
        // entity's yaw toward the target.
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * class_3532.field_29848));
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    // ===================================================================
    //  Damage & death
    // ===================================================================

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        if (isFake()) {
            // Hitting a decoy pops it without hurting anything.
            this.method_31472();
            // Returning false reports that no damage was taken.
            return false;
        }
        // While eyes remain in phase 1 the brain is untouchable — everything is done through the eyes.
        if (getPhase() == 1 && eyesRemaining > 0) {
            return false;
        }
        return super.method_64397(level, source, amount);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // Death and removal both drop the decoys and the boss bar, so neither outlives the brain.
        discardClones();
        BossBarWatcher.drop(this.bossBar);
    }

    private void discardClones() {
        if (this.method_37908() instanceof class_3218 level) {
            for (UUID id : cloneIds) {
                if (level.method_14190(id) instanceof BrainOfCthulhuEntity clone) clone.method_31472();
            }
        }
        cloneIds.clear();
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // The decoys and the boss bar go along with the brain.
        discardClones();
        BossBarWatcher.drop(this.bossBar);
        super.method_5650(reason);
    }

    public boolean method_5809() {
        return false;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    // ===================================================================
    //  NBT
    // ===================================================================

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Phase", getPhase());
        nbt.method_10569("EyesRemaining", this.eyesRemaining);
        nbt.method_10556("SwarmSummoned", this.swarmSummoned);
        nbt.method_10556("Fake", isFake());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(PHASE, nbt.method_10550("Phase"));
        this.eyesRemaining = nbt.method_10550("EyesRemaining");
        // A save without the SwarmSummoned key loads as already summoned, so such a brain never
        // spawns a second swarm. Only an explicitly stored false lets the swarm spawn again.
        this.swarmSummoned = !nbt.method_10545("SwarmSummoned") || nbt.method_10577("SwarmSummoned");
        this.field_6011.method_12778(FAKE, nbt.method_10577("Fake"));
    }

    // ===================================================================
    //  GeckoLib
    // ===================================================================

    private static final RawAnimation PHASE1_ANIM = RawAnimation.begin().thenLoop("animation.brain_of_cthulhu.phase1");
    private static final RawAnimation PHASE2_ANIM = RawAnimation.begin().thenLoop("animation.brain_of_cthulhu.phase2");

    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Switches between the looping phase animations with a 4-tick blend.
        controllers.add(new AnimationController<>(this, "controller", 4, state -> {
            if (getPhase() >= 2) return state.setAndContinue(PHASE2_ANIM);
            return state.setAndContinue(PHASE1_ANIM);
        }));
    }
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
