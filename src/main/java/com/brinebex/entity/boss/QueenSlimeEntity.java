/*
 * Runs a two-phase boss from its server tick. Each tick refreshes the boss bar's audience and
 * fill, prunes the minion list and recomputes the synced size multiplier. It then finds the
 * nearest player within 64 blocks and either hops toward them or, once health is at or below half,
 * switches to flying. In flight an attack timer picks one of three moves: the crush and blink run
 * over later ticks through their own countdown fields, which take over movement until they reach
 * zero. Damage that lands spawns a minion, tracked by UUID and saved with the phase so both
 * survive a reload, and the animation controller reads the synced phase to choose its loop.
 */
package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.entity.projectile.HallowProjectileEntity;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Queen Slime boss. Two phases:
 * <ul>
 *   <li>{@link #getPhase()} 1 — a ground queen that hops toward the nearest
 *       player, shrinking as she is hurt; at half health she takes to the air.</li>
 *   <li>Phase 2 — she hovers above the player, rotating three moves:
 *       a sky-crush, a blink, and a ring of slimeballs.</li>
 * </ul>
 * She summons capped slime minions when struck. Draws its own boss bar.
 */
public class QueenSlimeEntity extends class_1588 implements GeoEntity {

    /**
     * Synced phase number. The shown code only moves it from 1 to 2, and reading saved data clamps
     * it to at least 1.
     */
    private static final class_2940<Integer> PHASE =
            class_2945.method_12791(QueenSlimeEntity.class, class_2943.field_13327);

    /**
     * Synced size multiplier written by updateBulk and also pushed into the scale attribute; it
     * starts at BULK_MAX.
     */
    private static final class_2940<Float> BULK =
            class_2945.method_12791(QueenSlimeEntity.class, class_2943.field_13320);

    public static final float  MAX_HEALTH  = 600F;
    /**
     * Damage dealt to each living player within 4.5 blocks when a crush lands.
     */
    public static final float  CRUSH_DAMAGE = 26F;
    /** Boss bar radius. */
    public static final double BOSS_RADIUS = 96.0D;
    /** Multiplier caps for the bulk scaling. */
    public static final float  BULK_MAX = 3.2F;
    /**
     * BULK_MIN is reached at half health and held for the whole flying phase.
     */
    public static final float  BULK_MIN = 1.4F;
    /** Minion cap. */
    public static final int    MAX_MINIONS = 12;

    /**
     * Ticks between ground hops; the hop fires only once the countdown is spent and she is on the
     * ground.
     */
    private static final int HOP_INTERVAL     = 26;
    /**
     * Ticks between flying moves; the first move after the switch comes sooner because
     * enterPhaseTwo sets the timer to 40.
     */
    private static final int ATTACK_INTERVAL  = 70;
    /**
     * Slimeballs per ring, spaced evenly at 360/12 = 30 degrees.
     */
    private static final int BARRAGE_SHOTS    = 12;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private final class_3213 bossBar = new class_3213(
            class_2561.method_43471("entity.brinebex.queen_slime"),
            class_1259.class_1260.field_5788, class_1259.class_1261.field_5795);

    /**
     * hopTimer starts at 0, so the first hop happens on the first grounded tick with a target.
     */
    private int hopTimer;
    private int attackTimer = ATTACK_INTERVAL;
    /**
     * Countdowns for the two multi-tick moves. While either is above zero, fly hands control to
     * that move instead of hovering or picking a new attack.
     */
    private int crushTicks;
    private int blinkTicks;
    /**
     * Kept as ids rather than references so the list can be saved and re-resolved through the
     * level after a reload.
     */
    private final List<UUID> minionIds = new ArrayList<>();

    public QueenSlimeEntity(class_1299<? extends QueenSlimeEntity> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 120;
    }

    // ------------------------------------------------------------------
    // attributes
    // ------------------------------------------------------------------

    public static class_5132.class_5133 createQueenSlimeAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.28D)
                .method_26868(class_5134.field_23721, 22.0D)
                .method_26868(class_5134.field_23724, 8.0D)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23717, 64.0D);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Registers both synced values so a fresh entity starts in phase 1 at full size.
        builder.method_56912(PHASE, 1);
        builder.method_56912(BULK, BULK_MAX);
    }

    public int getPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    public float getBulk() {
        return this.field_6011.method_12789(BULK);
    }

    // ------------------------------------------------------------------
    // server tick
    // ------------------------------------------------------------------

    @Override
    public void method_5773() {
        super.method_5773();
        // Stops when dead or when the level is not a server level, so the boss bar, targeting and
        // attacks all run server-side only.
        if (!this.method_5805()) return;
        if (!(this.method_37908() instanceof class_3218 level)) return;

        bossBar.method_14091(true);
        // The audience is rebuilt each tick from living players closer than BOSS_RADIUS, so
        // players who leave range drop off the bar.
        BossBarWatcher.setAudience(bossBar, level.method_18766(
                p -> p.method_5739(this) < BOSS_RADIUS && p.method_5805()));
        // Fill is health over max health clamped to 0..1; for example 450/600 gives 0.75.
        bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0.0F, 1.0F));
        if (level.method_8503() != null) {
            BossBarWatcher.keepAlive(bossBar, level.method_8503().method_3780());
        }

        forgetDeadMinions(level);
        updateBulk();

        // With no player in range the rest of the tick is skipped, so hop, attack and move timers
        // do not advance.
        class_1657 target = level.method_18459(method_23317(), method_23318(), method_23321(), 64.0D, false);
        if (target == null) return;
        faceTarget(target);

        if (getPhase() == 1) {
            // The switch is checked here on the tick, not when damage is taken. With 600 max
            // health it happens on the first tick with a target once health is 300 or less.
            if (this.method_6032() <= this.method_6063() * 0.5F) {
                enterPhaseTwo(level);
            } else {
                hop(target);
            }
        } else {
            fly(level, target);
        }
    }

    /** Phase 1 shrinks from BULK_MAX toward BULK_MIN as health falls to half; phase 2 stays at BULK_MIN. */
    private void updateBulk() {
        float bulk;
        if (getPhase() == 1) {
            // Maps health ratio 1.0..0.5 onto 1..0. At 450/600 the ratio is 0.75, giving
            // (0.75-0.5)*2 = 0.5, so bulk is 1.4 + 0.5*1.8 = 2.3.
            float phaseProgress = class_3532.method_15363(
                    (this.method_6032() / this.method_6063() - 0.5F) * 2.0F, 0.0F, 1.0F);
            bulk = class_3532.method_16439(phaseProgress, BULK_MIN, BULK_MAX);
        } else {
            bulk = BULK_MIN;
        }
        // Writes the tracked value only when it moved by more than 0.01, so tiny changes are not
        // resent every tick.
        if (Math.abs(bulk - getBulk()) > 0.01F) {
            this.field_6011.method_12778(BULK, bulk);
        }
        class_1324 scale = this.method_5996(class_5134.field_47760);
        // The scale attribute may be absent, so it is null-checked; its base value is only
        // rewritten past the same 0.01 tolerance.
        if (scale != null && Math.abs(scale.method_6201() - bulk) > 0.01) {
            scale.method_6192(bulk);
        }
    }

    private void hop(class_1657 target) {
        // The decrement runs before the ground check, so the timer keeps counting in the air and
        // she jumps as soon as she lands once it has run out.
        if (--hopTimer > 0 || !this.method_24828()) return;
        hopTimer = HOP_INTERVAL;
        class_243 toTarget = target.method_19538().method_1020(this.method_19538());
        class_243 flat = new class_243(toTarget.field_1352, 0.0D, toTarget.field_1350);
        // A player straight above or below leaves a near-zero horizontal vector that cannot be
        // normalised, so the lunge falls back to zero horizontal speed and she only hops up.
        class_243 lunge = flat.method_1027() < 1.0E-4 ? class_243.field_1353 : flat.method_1029().method_1021(0.55D);
        this.method_18800(lunge.field_1352, 0.55D, lunge.field_1350);
        this.method_5783(class_3417.field_14919, 1.2F, 0.5F);
    }

    private void enterPhaseTwo(class_3218 level) {
        this.field_6011.method_12778(PHASE, 2);
        // Sets the same flag that reading saved data sets again from the phase, so a reloaded
        // phase-2 boss keeps it.
        this.method_5875(true);
        attackTimer = 40;
        // The announcement goes to every player within BOSS_RADIUS; unlike the boss bar filter,
        // this one does not check whether they are alive.
        for (class_1657 p : level.method_18766(pl -> pl.method_5739(this) < BOSS_RADIUS)) {
            p.method_7353(
                    class_2561.method_43471("brinebex.boss.queen_slime.phase2"), false);
        }
    }

    private void fly(class_3218 level, class_1657 target) {
        // crush / blink own their own movement while they run.
        if (crushTicks > 0) {
            tickCrush(level, target);
            return;
        }
        if (blinkTicks > 0) {
            tickBlink(level, target);
            return;
        }

        // hover ~6 blocks above the player
        class_243 desired = target.method_19538().method_1031(0.0D, 6.0D, 0.0D);
        // Eases toward a point 6 blocks above the target: velocity is scaled by 0.8 and gains 6%
        // of the remaining offset each tick.
        class_243 step = desired.method_1020(this.method_19538()).method_1021(0.06D);
        this.method_18799(this.method_18798().method_1021(0.8D).method_1019(step));
        this.method_5784(class_1313.field_6308, this.method_18798());

        // The attack timer only runs while no crush or blink is active, because those return early
        // above.
        if (--attackTimer > 0) return;
        attackTimer = ATTACK_INTERVAL;

        // Each move has a one-in-three chance. The barrage fires at once, while the other two only
        // arm a countdown that later ticks play out.
        switch (this.field_5974.method_43048(3)) {
            case 0 -> crushTicks = 30;
            case 1 -> blinkTicks = 24;
            default -> barrage(level);
        }
    }

    // ---------- sky crush ----------

    private void tickCrush(class_3218 level, class_1657 target) {
        // Decrementing first turns the armed 30 into 29 on the first tick, which teleports. Ticks
        // 28 to 21 hover in place, and from 20 down she falls.
        crushTicks--;
        if (crushTicks == 29) {
            // jump 9 blocks above the target, then she plummets
            this.method_5808(target.method_23317(), target.method_23318() + 9.0D, target.method_23321(),
                    this.method_36454(), 0.0F);
            this.method_18799(class_243.field_1353);
            this.method_5783(class_3417.field_14919, 1.4F, 0.4F);
            return;
        }
        if (crushTicks > 20) return; // hovering above

        // falling phase
        this.method_18800(0.0D, -1.2D, 0.0D);
        this.method_5784(class_1313.field_6308, this.method_18798());
        if (this.method_24828() || this.field_5992) {
            slam(level);
            crushTicks = 0;
        }
    }

    private void slam(class_3218 level) {
        level.method_65096(class_2398.field_11246, method_23317(), method_23318(), method_23321(), 60, 2.0D, 0.2D, 2.0D, 0.1D);
        level.method_8396(null, method_24515(), class_3417.field_15095,
                method_5634(), 1.4F, 0.5F);
        // Hits each living player within 4.5 blocks for CRUSH_DAMAGE, using a damage source
        // attributed to the boss.
        for (class_1657 p : level.method_18766(pl -> pl.method_5739(this) < 4.5 && pl.method_5805())) {
            p.method_64397(level, this.method_48923().method_48812(this), CRUSH_DAMAGE);
        }
    }

    // ---------- blink ----------

    private void tickBlink(class_3218 level, class_1657 target) {
        // Lasts 24 ticks with her held still each tick. At 12 she teleports, with a particle burst
        // at the old spot and another at the new one.
        blinkTicks--;
        this.method_18799(class_243.field_1353);
        if (blinkTicks == 12) {
            level.method_65096(class_2398.field_11246, method_23317(), method_23323(0.5D), method_23321(),
                    40, 0.6D, 0.8D, 0.6D, 0.1D);
            // reappear 3 blocks above the player
            this.method_5808(target.method_23317(), target.method_23318() + 3.0D, target.method_23321(),
                    this.method_36454(), 0.0F);
            level.method_65096(class_2398.field_11246, method_23317(), method_23323(0.5D), method_23321(),
                    40, 0.6D, 0.8D, 0.6D, 0.1D);
            this.method_5783(class_3417.field_14879, 1.0F, 0.6F);
        }
    }

    // ---------- slimeball barrage ----------

    private void barrage(class_3218 level) {
        for (int i = 0; i < BARRAGE_SHOTS; i++) {
            // Shot i goes i/12 of a full turn around; shot 3 is at 90 degrees, aimed slightly
            // upward by the 0.35 vertical component.
            double angle = 2.0D * Math.PI * i / BARRAGE_SHOTS;
            HallowProjectileEntity ball = new HallowProjectileEntity(level, this, (byte) 1);
            ball.method_5814(method_23317(), method_23323(0.5D), method_23321());
            ball.method_7485(Math.cos(angle), 0.35D, Math.sin(angle), 0.85F, 1.0F);
            level.method_8649(ball);
        }
        this.method_5783(class_3417.field_15095, 1.4F, 0.8F);
    }

    private void faceTarget(class_1657 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // Yaw comes from atan2(dx, dz), converted to degrees and negated. Body and head yaw are
        // copied from it so the whole model turns.
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * (180.0F / (float) Math.PI)));
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    // ------------------------------------------------------------------
    // minions on hit
    // ------------------------------------------------------------------

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // A minion spawns only when the hit registered and she survived it, so the killing blow
        // spawns none.
        boolean hurt = super.method_64397(level, source, amount);
        if (hurt && this.method_5805()) {
            spawnMinion(level);
        }
        return hurt;
    }

    private void spawnMinion(class_3218 level) {
        forgetDeadMinions(level);
        // Pruning first makes the cap of 12 count only minions that still resolve to living mobs.
        if (minionIds.size() >= MAX_MINIONS) return;
        class_1299<? extends class_1308> type = switch (this.field_5974.method_43048(3)) {
            case 0 -> ModEntities.CRYSTAL_SLIME;
            case 1 -> ModEntities.BOUNCY_SLIME;
            default -> ModEntities.HEAVENLY_SLIME;
        };
        // Creation can return null, in which case nothing is spawned or tracked.
        class_1308 minion = type.method_5883(level, class_3730.field_16471);
        if (minion == null) return;
        // Places the minion 2.5 blocks away in a random horizontal direction, 1 block up, with a
        // random yaw.
        double angle = this.field_5974.method_43058() * Math.PI * 2.0D;
        minion.method_5808(method_23317() + Math.cos(angle) * 2.5D, method_23318() + 1.0D,
                method_23321() + Math.sin(angle) * 2.5D, this.field_5974.method_43057() * 360.0F, 0.0F);
        // Initialises the minion with the local difficulty at its block before adding it to the
        // level; its UUID is recorded only after it is added.
        minion.method_5943(level, level.method_8404(minion.method_24515()),
                class_3730.field_16471, null);
        minion.method_5971();
        level.method_8649(minion);
        minionIds.add(minion.method_5667());
    }

    private void forgetDeadMinions(class_3218 level) {
        minionIds.removeIf(id -> {
            class_1297 e = level.method_14190(id);
            // An id is dropped when it no longer resolves to a living mob, including when the
            // entity is not currently loaded.
            return !(e instanceof class_1308 m && m.method_5805());
        });
    }

    // ------------------------------------------------------------------
    // boss bar + lifecycle
    // ------------------------------------------------------------------

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        BossBarWatcher.drop(bossBar);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // The bar is dropped on removal as well as on death, so it is released however she leaves
        // the level.
        BossBarWatcher.drop(bossBar);
        super.method_5650(reason);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Returning false here means the crush drop and the phase-1 hops take no fall handling.
        return false;
    }

    public boolean method_5809() {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the phase and minion UUIDs are added; everything else is written by super.
        nbt.method_10569("Phase", getPhase());
        class_2499 minions = new class_2499();
        for (UUID id : minionIds) {
            class_2487 entry = new class_2487();
            entry.method_25927("Id", id);
            minions.add(entry);
        }
        nbt.method_10566("Minions", minions);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing Phase key reads as 0, which the max clamps to 1.
        this.field_6011.method_12778(PHASE, Math.max(1, nbt.method_10550("Phase")));
        this.method_5875(getPhase() >= 2);

        minionIds.clear();
        // Only compound entries (type 10) are read, and entries without an Id are skipped.
        class_2499 minions = nbt.method_10554("Minions", 10);
        for (int i = 0; i < minions.size(); i++) {
            class_2487 entry = minions.method_10602(i);
            if (entry.method_25928("Id")) {
                minionIds.add(entry.method_25926("Id"));
            }
        }
    }

    // ------------------------------------------------------------------
    // animation
    // ------------------------------------------------------------------

    private static final RawAnimation PHASE2_ANIM =
            RawAnimation.begin().thenLoop("animation.queen_slime_phase2.fly");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Plays the flight loop only in phase 2 and stops in phase 1, with a 4-tick transition.
        controllers.add(new AnimationController<>(this, "controller", 4, state ->
                getPhase() >= 2 ? state.setAndContinue(PHASE2_ANIM) : PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
