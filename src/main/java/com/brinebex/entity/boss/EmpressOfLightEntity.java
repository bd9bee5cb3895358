/*
 * Runs a hovering boss fight on the server. Each tick it refreshes the boss bar and the nearby
 * players who see it, keeps the enraged flag in step with daylight, moves to phase two at half
 * health, then targets the nearest player within 64 blocks. Movement and attacks form a small
 * state machine: an active sun dance runs first, then an active dash; otherwise the boss hovers
 * and counts down its attack timer until chooseAttack fires a projectile volley, a dash or a sun
 * dance. Phase and enraged state live in tracked data and are saved along with the arena centre
 * that anchors the sun dance.
 */
package com.brinebex.entity.boss;

import com.brinebex.BossBarWatcher;
import com.brinebex.entity.HallowGlow;
import com.brinebex.entity.projectile.EmpressProjectileEntity;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Boss with two phases plus a daytime enrage mode. */
public class EmpressOfLightEntity extends class_1588 implements GeoEntity, HallowGlow {
    /**
     * Tracked data slots registered in method_5693 with the defaults phase 1 and not enraged;
     * getPhase, isEnraged, shotDamage and breath all read them.
     */
    private static final class_2940<Integer> PHASE = class_2945.method_12791(EmpressOfLightEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> ENRAGED = class_2945.method_12791(EmpressOfLightEntity.class, class_2943.field_13323);

    /**
     * The tick compares health against half of this, so phase two begins at 450 health or less.
     */
    public static final float MAX_HEALTH = 900.0F;
    public static final double BOSS_RADIUS = 96.0D;
    public static final float SHOT_DAMAGE = 24.0F;
    /**
     * Replaces SHOT_DAMAGE while enraged; shotDamage is read as each projectile is built, so
     * damage is fixed at spawn time.
     */
    public static final float ENRAGED_DAMAGE = 1000.0F;
    /**
     * Ticks between attack choices in phase one; phase two uses (int)(90 * 0.6F) = 54.
     */
    private static final int ATTACK_INTERVAL = 90;
    private static final float PHASE2_SPEEDUP = 0.6F;
    private static final int BOLT_BURST = 7;
    private static final int LANCE_WALL = 9;
    private static final int RAINBOW_COUNT = 5;
    private static final int SUN_DANCE_WAVES = 4;
    private static final int SUN_DANCE_SPOKES = 14;
    /**
     * Ticks between sun dance waves after the first, which waits for the 20-tick timer set in
     * startSunDance.
     */
    private static final int SUN_DANCE_WAVE_GAP = 16;
    public static final int BREATH_PERIOD = 70;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final class_3213 bossBar = new class_3213(class_2561.method_43471("entity.brinebex.empress_of_light"), class_1259.class_1260.field_5783, class_1259.class_1261.field_5795);
    /**
     * Starts at 60 rather than a full 90-tick interval, and counts down only on ticks where the
     * boss is hovering.
     */
    private int attackTimer = 60;
    /**
     * While above zero, tickDash replaces hover and the attack countdown is paused.
     */
    private int dashTicks;
    private class_243 dashDirection = class_243.field_1353;
    /**
     * Waves left in the current sun dance; while above zero it takes priority over dashes and
     * hovering.
     */
    private int sunDanceWaves;
    private int sunDanceTimer;
    /**
     * Sun dance anchor, set by decideEnrage, restored from saved data, or taken from the current
     * position on the first tick where it is still null.
     */
    private class_243 arenaCentre;
    private static final double HOVER_HEIGHT = 3.0;

    public EmpressOfLightEntity(class_1299<? extends EmpressOfLightEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        this.field_6194 = 200;
    }

    public static class_5132.class_5133 createEmpressAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23721, 24.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, 80.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(PHASE, 1);
        builder.method_56912(ENRAGED, false);
    }

    public int getPhase() {
        return this.field_6011.method_12789(PHASE);
    }

    public boolean isEnraged() {
        return this.field_6011.method_12789(ENRAGED);
    }

    /**
     * Seeds the enraged flag from the world's daytime check and fixes the arena centre at the
     * boss's current position; updateEnrage keeps the flag current afterwards.
     */
    public void decideEnrage(class_3218 world) {
        // Enraged while it is day.
        this.field_6011.method_12778(ENRAGED, world.method_8530());
        this.arenaCentre = this.method_19538();
    }

    /**
     * Writes the flag only when it differs from the daytime state, and messages players within 96
     * blocks only when switching into day; the switch back to night sends nothing.
     */
    private void updateEnrage(class_3218 world) {
        boolean day = world.method_8530();
        if (day != this.isEnraged()) {
            this.field_6011.method_12778(ENRAGED, day);
            if (day) {
                for (class_1657 player : world.method_18766(p -> p.method_5739(this) < BOSS_RADIUS)) {
                    player.method_7353(class_2561.method_43471("brinebex.boss.empress_of_light.enraged"), false);
                }
            }
        }
    }

    private float shotDamage() {
        return this.isEnraged() ? ENRAGED_DAMAGE : SHOT_DAMAGE;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Dead or client-side instances stop here, so the bar, phase and attack logic run only on
        // a living server-side copy.
        if (!this.method_5805()) return;
        if (!(this.method_37908() instanceof class_3218 world)) return;
        // Fallback for when decideEnrage never ran and no arena centre was loaded.
        if (this.arenaCentre == null) this.arenaCentre = this.method_19538();
        this.bossBar.method_14091(true);
        // The audience is rebuilt every tick from living players within 96 blocks.
        BossBarWatcher.setAudience(this.bossBar, world.method_18766(p -> p.method_5739(this) < BOSS_RADIUS && p.method_5805()));
        // Fraction of health left, clamped to 0..1; for example, 300 of 900 health shows one
        // third.
        this.bossBar.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0.0F, 1.0F));
        if (world.method_8503() != null) BossBarWatcher.keepAlive(this.bossBar, world.method_8503().method_3780());
        this.updateEnrage(world);
        // Checked only in phase 1, so the switch and its message happen once.
        if (this.getPhase() == 1 && this.method_6032() <= this.method_6063() * 0.5F) {
            this.enterPhaseTwo(world);
        }
        // With no player within 64 blocks the boss stops moving and attacking, but the bar, enrage
        // and phase updates above still run.
        class_1657 target = world.method_18459(this.method_23317(), this.method_23318(), this.method_23321(), 64.0D, false);
        if (target == null) return;
        this.faceTarget(target);
        // A sun dance or dash returns early and skips hover and the countdown, so no new attack
        // can start mid-move, and the timer carries on from its reset value afterwards.
        if (this.sunDanceWaves > 0) {
            this.tickSunDance(world);
            return;
        }
        if (this.dashTicks > 0) {
            this.tickDash(world);
            return;
        }
        this.hover(target);
        if (--this.attackTimer > 0) return;
        // Reset before choosing so the delay counts from this attack: 90 ticks in phase one, 54 in
        // phase two.
        this.attackTimer = this.getPhase() >= 2 ? (int) (ATTACK_INTERVAL * PHASE2_SPEEDUP) : ATTACK_INTERVAL;
        this.chooseAttack(world, target);
    }

    private void enterPhaseTwo(class_3218 world) {
        this.field_6011.method_12778(PHASE, 2);
        for (class_1657 player : world.method_18766(p -> p.method_5739(this) < BOSS_RADIUS)) {
            player.method_7353(class_2561.method_43471("brinebex.boss.empress_of_light.phase2"), false);
        }
    }

    private void hover(class_1657 target) {
        class_243 desired = target.method_19538().method_1031(0, HOVER_HEIGHT, 0);
        // Damped pull toward 3 blocks above the target: velocity keeps 82% of itself and adds 8%
        // of the gap, so a 10-block gap adds 0.8 per tick.
        class_243 step = desired.method_1020(this.method_19538()).method_1021(0.08D);
        this.method_18799(this.method_18798().method_1021(0.82D).method_1019(step));
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    private void chooseAttack(class_3218 world, class_1657 target) {
        // Phase one rolls 0 to 3; only phase two can roll 4, which falls to the default sun dance.
        int options = this.getPhase() >= 2 ? 5 : 4;
        switch (this.field_5974.method_43048(options)) {
            case 0 -> this.prismaticBolts(world, target);
            case 1 -> this.etherealLanceWall(world, target);
            case 2 -> this.everlastingRainbows(world, target);
            case 3 -> this.startDash(target);
            default -> this.startSunDance();
        }
    }

    private void prismaticBolts(class_3218 world, class_1657 target) {
        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538()).method_1029();
        for (int i = 0; i < BOLT_BURST; i++) {
            // The third argument selects the projectile kind: 0 here, 1 for lances and sun dance
            // spokes, 2 for rainbows.
            EmpressProjectileEntity bolt = new EmpressProjectileEntity(world, this, (byte) 0, this.shotDamage());
            // Seven bolts fan out sideways from -0.48 to 0.48 along the horizontal perpendicular
            // (-z, x) of the aim, with random vertical jitter from -0.05 to 0.05; the sum is not
            // renormalised here.
            double spread = (i - 3.0D) * 0.16D;
            class_243 direction = toTarget.method_1031(-toTarget.field_1350 * spread, this.field_5974.method_43058() * 0.10D - 0.05D, toTarget.field_1352 * spread);
            bolt.aim(direction, this.getPhase() >= 2 ? 0.95D : 0.75D);
            world.method_8649(bolt);
        }
        this.method_5783(class_3417.field_14545, 1.4F, 1.6F);
    }

    private void etherealLanceWall(class_3218 world, class_1657 target) {
        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538()).method_1029();
        // Horizontal vector at right angles to the aim, so the lances spawn in a flat line across
        // the shot.
        class_243 across = new class_243(-toTarget.field_1350, 0, toTarget.field_1352).method_1029();
        for (int i = 0; i < LANCE_WALL; i++) {
            // Nine offsets from -6.4 to 6.4 in steps of 1.6; each lance starts 0.6 above the boss
            // and all fly parallel along toTarget.
            double offset = (i - 4.0D) * 1.6D;
            EmpressProjectileEntity lance = new EmpressProjectileEntity(world, this, (byte) 1, this.shotDamage());
            class_243 spawn = this.method_19538().method_1031(0, 0.6D, 0).method_1019(across.method_1021(offset));
            lance.method_5814(spawn.field_1352, spawn.field_1351, spawn.field_1350);
            lance.aim(toTarget, this.getPhase() >= 2 ? 1.5D : 1.1D);
            world.method_8649(lance);
        }
        this.method_5783(class_3417.field_14703, 1.2F, 1.8F);
    }

    private void everlastingRainbows(class_3218 world, class_1657 target) {
        class_243 toTarget = target.method_5829().method_1005().method_1020(this.method_19538()).method_1029();
        for (int i = 0; i < RAINBOW_COUNT; i++) {
            EmpressProjectileEntity rainbow = new EmpressProjectileEntity(world, this, (byte) 2, this.shotDamage());
            // Five arcs spread sideways from -0.6 to 0.6 and tilted up by 0.55, all at speed 0.55
            // in both phases.
            double spread = (i - 2.0D) * 0.30D;
            class_243 direction = toTarget.method_1031(-toTarget.field_1350 * spread, 0.55D, toTarget.field_1352 * spread);
            rainbow.aim(direction, 0.55D);
            world.method_8649(rainbow);
        }
        this.method_5783(class_3417.field_14702, 1.0F, 1.4F);
    }

    private void startDash(class_1657 target) {
        class_243 aim = target.method_19538().method_1031(0, 2.0D, 0).method_1020(this.method_19538());
        // Aims 2 blocks above the target's feet; a vector with squared length under 1e-4 falls
        // back to +X instead of being normalised.
        this.dashDirection = aim.method_1027() < 1.0E-4D ? new class_243(1.0D, 0.0D, 0.0D) : aim.method_1029();
        // At 1.1 or 1.5 per tick, 16 ticks cover 17.6 or 24 blocks.
        this.dashTicks = 16;
    }

    private void tickDash(class_3218 world) {
        this.dashTicks--;
        // Velocity is set rather than blended, so any hover momentum is discarded during the dash.
        this.method_18799(this.dashDirection.method_1021(this.getPhase() >= 2 ? 1.5D : 1.1D));
        this.method_5784(class_1313.field_6308, this.method_18798());
        world.method_65096(class_2398.field_11207, this.method_23317(), this.method_23323(0.5D), this.method_23321(), 8, 0.3D, 0.3D, 0.3D, 0.02D);
    }

    private void startSunDance() {
        this.sunDanceWaves = SUN_DANCE_WAVES;
        this.sunDanceTimer = 20;
        // With no arena centre the dance happens where the boss stands.
        if (this.arenaCentre != null) {
            // Rise above the arena centre for the spoke waves.
            this.method_5808(this.arenaCentre.field_1352, this.arenaCentre.field_1351 + 10.0D, this.arenaCentre.field_1350, this.method_36454(), 0.0F);
        }
        this.method_18799(class_243.field_1353);
    }

    private void tickSunDance(class_3218 world) {
        // Velocity is zeroed on every tick of the dance, between waves included.
        this.method_18799(class_243.field_1353);
        // Because of the pre-decrement, the first wave fires on the 20th tick after startSunDance
        // and later waves every 16 ticks.
        if (--this.sunDanceTimer > 0) return;
        this.sunDanceTimer = SUN_DANCE_WAVE_GAP;
        // Each wave turns by half the spoke spacing, pi/14: offsets are 0, pi/14, 2pi/14 and
        // 3pi/14, so each wave fills the gaps of the one before.
        double rotation = (SUN_DANCE_WAVES - this.sunDanceWaves) * (Math.PI * 2 / SUN_DANCE_SPOKES / 2.0D);
        for (int i = 0; i < SUN_DANCE_SPOKES; i++) {
            double angle = Math.PI * 2 * i / SUN_DANCE_SPOKES + rotation;
            EmpressProjectileEntity lance = new EmpressProjectileEntity(world, this, (byte) 1, this.shotDamage());
            lance.method_5814(this.method_23317(), this.method_23323(0.5D), this.method_23321());
            // The -0.25 tilt sends spokes downward from the raised boss.
            lance.aim(new class_243(Math.cos(angle), -0.25D, Math.sin(angle)), 1.3D);
            world.method_8649(lance);
        }
        this.method_5783(class_3417.field_14891, 1.4F, 1.2F);
        this.sunDanceWaves--;
    }

    private void faceTarget(class_1657 target) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // Yaw comes from atan2 of the horizontal offset, scaled and negated; body and head yaw
        // copy it so the whole model turns together.
        this.method_36456(-(float) (class_3532.method_15349(dx, dz) * class_3532.field_29848));
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    /** Rainbow breath for the renderer -- phase two only. */
    public float breath(float partialTick) {
        // Phase one always returns 0.
        if (this.getPhase() < 2) return 0.0F;
        float t = (this.field_6012 + partialTick) / BREATH_PERIOD;
        // Raised cosine running 0 to 1 and back over 70 ticks; at 35 ticks into a cycle it peaks
        // at 1.
        return (1.0F - class_3532.method_15362((float) (t * Math.PI * 2))) * 0.5F;
    }

    @Override
    public float hue(float partialTick) {
        return HallowGlow.cycle(this.field_6012, this.method_5628(), partialTick);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // Removal below drops the bar as well, so it is released whether the boss dies or is
        // removed.
        BossBarWatcher.drop(this.bossBar);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        BossBarWatcher.drop(this.bossBar);
        super.method_5650(reason);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    public boolean method_5809() {
        return false;
    }

    @Override
    public void method_5652(class_2487 data) {
        super.method_5652(data);
        data.method_10569("Phase", this.getPhase());
        data.method_10556("Enraged", this.isEnraged());
        if (this.arenaCentre != null) {
            data.method_10549("ArenaX", this.arenaCentre.field_1352);
            data.method_10549("ArenaY", this.arenaCentre.field_1351);
            data.method_10549("ArenaZ", this.arenaCentre.field_1350);
        }
    }

    @Override
    public void method_5749(class_2487 data) {
        super.method_5749(data);
        // A missing key reads as 0, which max turns into phase 1.
        this.field_6011.method_12778(PHASE, Math.max(1, data.method_10550("Phase")));
        this.field_6011.method_12778(ENRAGED, data.method_10577("Enraged"));
        // ArenaY and ArenaZ are read only when ArenaX exists, since all three are written
        // together.
        if (data.method_10545("ArenaX")) {
            this.arenaCentre = new class_243(data.method_10574("ArenaX"), data.method_10574("ArenaY"), data.method_10574("ArenaZ"));
        }
    }

    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.empress_of_light.idle");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Always loops the idle animation, with a 4-tick transition.
        controllers.add(new AnimationController<>(this, "controller", 4, state -> state.setAndContinue(IDLE_ANIM)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
