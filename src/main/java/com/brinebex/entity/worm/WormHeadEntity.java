package com.brinebex.entity.worm;

import com.brinebex.BossBarWatcher;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

/**
 * Leads an articulated worm. The head builds its body chain on the server when
 * spawned and steers itself by hand; every other segment just follows the one
 * in front of it.
 *
 * With a player in range the head dives beneath them, then either surfaces
 * through them or, when there is a roof over them, comes down from above.
 */
public class WormHeadEntity extends WormSegmentEntity {

    /**
     * Attack phases:
     *   - DIVE: head for a point below the player.
     *   - SURFACE: rise up through the player.
     *   - CEILING: get above the roof over the player.
     *   - PLUNGE: drop down through the player.
     *   - CIRCLE: orbit under the player for a while.
     */
    private enum Phase { DIVE, SURFACE, CIRCLE, CEILING, PLUNGE }

    /**
     * At 20 ticks a second this cruise speed is 6.8 blocks per second.
     */
    private static final double  SPEED         = 0.34;   // blocks/tick cruise
    /**
     * This is weighed against the 0.9 on the old heading in hunt(). The blend is normalised, so
     * only the ratio between the two matters.
     */
    private static final double  TURN_RATE     = 0.10;   // heading blend per tick

    /**
     * DIVE aims this many blocks below the player, and idleDrift settles this many blocks below
     * the surface.
     */
    private static final int DIVE_DEPTH = 8;

    private static final double SURFACE_TRIGGER     = 6.0;  // distance to the point under the player that starts an attack
    private static final double HUNT_RANGE          = 128.0;

    private Phase   phase = Phase.DIVE;
    private int     phaseTimer;
    /**
     * The heading starts straight down, so a new head first moves downward.
     */
    private class_243 moveDir = new class_243(0, -1, 0);
    private double  circleAngle;

    public WormHeadEntity(class_1299<? extends WormHeadEntity> type, class_1937 world) {
        super(type, world);
        // Index 0 marks a head. method_5943 only builds a body while this is still 0 and there is
        // no parent.
        this.bodyIndex = 0;
    }

    // Spawns the body and tail segments and links each one to the segment before it.
    public void buildBody(class_3218 world, WormType type) {
        this.wormType = type;
        // Both bounds are included: with min 10 and max 14 this gives 10 to 14 segments.
        int segments = type.minSegments()
                + field_5974.method_43048(type.maxSegments() - type.minSegments() + 1);
        // Both start as the head's UUID. parentUuid then moves on to each new segment, so every
        // segment points at the one in front of it.
        UUID parentUuid = method_5667();
        UUID headUuid   = method_5667();
        WormSegmentEntity tail = this;
        for (int i = 1; i <= segments; i++) {
            // Only the last segment gets the tail type and the tail flag.
            boolean isTail = (i == segments);
            class_1299<? extends WormSegmentEntity> segType =
                    isTail ? WormVariants.tailType(type) : WormVariants.bodyType(type);
            WormSegmentEntity seg = segType.method_5883(world, class_3730.field_16471);
            // If creation fails, the chain ends here and no segment is flagged as tail.
            if (seg == null) break;
            // Lay the chain out behind the head instead of stacking it all on
            // one block.
            class_243 spot = tail.method_19538().method_1031(0, 0, seg.followDistance());
            seg.method_5808(spot.field_1352, spot.field_1351, spot.field_1350, 0, 0);
            seg.assignChain(parentUuid, headUuid, i, type, isTail);
            world.method_8649(seg);
            parentUuid = seg.method_5667();
            tail = seg;
        }
    }

    /** Takes over the chain that starts at firstChild, renumbering each segment behind this head. */
    public void adoptChain(UUID firstChild, WormType type) {
        this.wormType   = type;
        this.parentUuid = null;
        this.headUuid   = method_5667();
        this.bodyIndex  = 0;
        // On the client only this head's own fields change; the chain is relinked only on the
        // server.
        if (!(method_37908() instanceof class_3218 world)) return;
        UUID parent = method_5667();
        int index = 1;
        // If firstChild is not a loaded segment, the head is left with no followers.
        WormSegmentEntity seg = world.method_14190(firstChild) instanceof WormSegmentEntity s ? s : null;
        // The guard caps the walk at 512 segments, so a loop of parents cannot spin forever.
        for (int guard = 0; seg != null && guard++ < 512; index++) {
            WormSegmentEntity current = seg;
            // The tail flag is carried over as it was; only parent, head, index and type are
            // rewritten.
            boolean tail = current.isTail();
            // The next segment still names current's own UUID as its parent, and assignChain does
            // not change that UUID, so the search below still works after relinking.
            UUID nextParent = current.method_5667();
            current.assignChain(parent, method_5667(), index, type, tail);
            // Find the next segment by scanning for the one whose parent is this segment.
            WormSegmentEntity next = null;
            // The search box is current's bounds grown by 256. The first match wins, and a child
            // farther away than that ends the walk.
            for (WormSegmentEntity o : world.method_8390(WormSegmentEntity.class,
                    current.method_5829().method_1014(256.0),
                    other -> nextParent.equals(other.getParentUuid()) && other != current)) {
                next = o;
                break;
            }
            seg = next;
            parent = nextParent;
        }
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                  class_3730 reason, @Nullable class_1315 spawnData) {
        spawnData = super.method_5943(world, difficulty, reason, spawnData);
        if (reason != class_3730.field_16471 && method_37908() instanceof class_3218 serverLevel
                && bodyIndex == 0 && parentUuid == null) {
            // Heads not spawned by a split build their own body.
            buildBody(serverLevel, WormVariants.fromEntityType(method_5864()));
        }
        return spawnData;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    protected void moveWorm() {
        // Only the server steers and updates the bar.
        if (!(method_37908() instanceof class_3218 serverLevel)) return;
        hunt();
        // Only heads reach this, so each head recomputes the bar every tick. After a split, every
        // head updates the same per-dimension bar.
        if (getWormType().isBoss()) {
            updateBossBar(serverLevel);
        }
    }

    /**
     * Eater of Worlds health is split across every segment, so the bar sums the
     * whole chain instead of this one part.
     *
     * One bar per dimension. Its max is the chain total first seen; progress
     * drops as segments lose health, and the bar is dropped once no EoW segment
     * is alive in range.
     */
    private static final Map<class_5321<class_1937>, EowBar> EOW_BARS =
            new ConcurrentHashMap<>();

    private static final class EowBar {
        final class_3213 bar = new class_3213(
                class_2561.method_43471("entity.brinebex.eater_of_worlds"),
                class_1259.class_1260.field_5783, class_1259.class_1261.field_5790);
        /**
         * -1 means no max has been recorded yet. hide() resets it, so the next sighting takes a
         * fresh total.
         */
        float maxHealth = -1;

        void hide() { BossBarWatcher.drop(bar); maxHealth = -1; }
    }

    private static EowBar barFor(class_3218 world) {
        // Keyed by dimension, so all EoW worms in one dimension share a single bar.
        return EOW_BARS.computeIfAbsent(world.method_27983(), d -> new EowBar());
    }

    /** Force-clear an EoW bar (e.g. when the last segment goes away). */
    public static void hideEowBar(class_3218 world) {
        EowBar eow = EOW_BARS.get(world.method_27983());
        if (eow != null) eow.hide();
    }

    /** Hides and forgets every EoW bar. */
    public static void clearAllEowBars() {
        EOW_BARS.values().forEach(EowBar::hide);
        EOW_BARS.clear();
    }

    private void updateBossBar(class_3218 world) {
        float total = 0;
        int   alive = 0;
        for (WormSegmentEntity seg : world.method_8390(WormSegmentEntity.class,
                class_238.method_30048(method_19538(), 512, 512, 512),
                s -> s.getWormType() == WormType.EATER_OF_WORLDS && s.method_5805())) {
            total += seg.method_6032();
            alive++;
        }

        EowBar eow = barFor(world);
        if (alive == 0) {
            // No segments alive — snap the bar away so it can never linger.
            eow.hide();
            return;
        }
        if (eow.maxHealth < 0) {
            // First sight: remember the chain total as the bar's max.
            eow.maxHealth = Math.max(total, 1f);
        }
        eow.bar.method_14091(true);
        // Only players within 96 blocks of the head see the bar.
        BossBarWatcher.setAudience(eow.bar, world.method_18766(p ->
                p.method_5739(this) < 96 && p.method_5805()));
        // The max is at least 1, so this never divides by zero. For example, 1200 left of a
        // first-seen 1600 shows 0.75. Totals above the recorded max, such as after new segments
        // arrive, show as full.
        eow.bar.method_5408(class_3532.method_15363(total / eow.maxHealth, 0f, 1f));
        if (world.method_8503() != null)
            BossBarWatcher.keepAlive(eow.bar, world.method_8503().method_3780());
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        if (getWormType() == WormType.EATER_OF_WORLDS
                && method_37908() instanceof class_3218 world) {
            // Keep the bar while any other EoW segment is still alive nearby.
            boolean anyLeft = !world.method_8390(WormSegmentEntity.class,
                            class_238.method_30048(method_19538(), 512, 512, 512), other ->
                                    other.getWormType() == WormType.EATER_OF_WORLDS
                                            && other.method_5805() && other != this)
                    .isEmpty();
            if (!anyLeft) hideEowBar(world);
        }
    }

    private void hunt() {
        class_1937 world = method_37908();
        // Finds the nearest player within 128 blocks. With none, the head drifts instead of
        // attacking.
        class_1657 target = world.method_18459(method_23317(), method_23318(), method_23321(), HUNT_RANGE, false);
        class_243 pos = method_19538();
        class_243 desired;

        if (target == null) {
            desired = idleDrift(pos);
        } else {
            desired = steer(target, pos);
        }

        // Blends 90% of the old heading with 10% of the unit desired direction, then normalises.
        // Heading straight down toward a target due east gives (0.1, -0.9, 0), about 6.3 degrees
        // of turn per tick.
        moveDir = moveDir.method_1021(0.9).method_1019(desired.method_1029().method_1021(TURN_RATE)).method_1029();
        class_243 next = pos.method_1019(moveDir.method_1021(SPEED));
        // Y is kept 4 blocks inside the world's lower and upper limits; X and Z are not bounded.
        double floor = world.method_31607() + 4;
        double ceiling = world.method_31600() - 4;
        method_30634(next.field_1352, class_3532.method_15350(next.field_1351, floor, ceiling), next.field_1350);
        // Movement is set by hand, so flag it for syncing.
        this.field_6007 = true;

        faceMovement();
    }

    /** With no player in range, keep heading while settling DIVE_DEPTH blocks below the surface. */
    private class_243 idleDrift(class_243 pos) {
        class_1937 world = method_37908();
        int surface = world.method_8624(class_2902.class_2903.field_13203,
                class_3532.method_15357(pos.field_1352), class_3532.method_15357(pos.field_1350));
        double depth = surface - DIVE_DEPTH;
        // The vertical pull is capped at 0.4 either way. At Y 70 over a surface of 64 the aim is Y
        // 56, so dy stays at -0.4 until the head is within 0.4 of that height.
        double dy = class_3532.method_15350(depth - pos.field_1351, -0.4, 0.4);
        // Horizontal is 30% of the current heading. A heading straight down has no sideways part,
        // so the head then moves only vertically.
        return new class_243(moveDir.field_1352 * 0.3, dy, moveDir.field_1350 * 0.3);
    }

    private class_243 steer(class_1657 target, class_243 pos) {
        class_1937 world = method_37908();
        int surface = world.method_8624(class_2902.class_2903.field_13203,
                class_3532.method_15357(pos.field_1352), class_3532.method_15357(pos.field_1350));
        // Underground means more than one block below the heightmap at the head's column. DIVE
        // only commits to an attack while underground.
        boolean underground = pos.field_1351 < surface - 1;

        // Counts down once per tick while a player is in range. It runs before the switch, so a
        // phase set by advancePhase applies this same tick.
        if (--phaseTimer <= 0) advancePhase(target);

        class_243 tp = target.method_19538();
        // Each case returns a raw offset that hunt() normalises, so only its direction matters.
        switch (phase) {
            case DIVE -> {
                // Head for a point directly beneath the player.
                class_243 below = new class_243(tp.field_1352, tp.field_1351 - DIVE_DEPTH, tp.field_1350);
                if (pos.method_1022(below) < SURFACE_TRIGGER && underground) {
                    // Roof over the player: come down from above, else surface through them.
                    phase = hasCeilingAbove(target) ? Phase.CEILING : Phase.SURFACE;
                    // 80 ticks, about 4 seconds, before the timer next runs out.
                    phaseTimer = 80;
                }
                return below.method_1020(pos);
            }
            case SURFACE -> {
                class_243 over = new class_243(tp.field_1352, tp.field_1351 + 0.5, tp.field_1350);
                // Ends once the head is above the player's feet or within 2 blocks of the point
                // just above them.
                if (pos.field_1351 > tp.field_1351 || pos.method_1022(over) < 2.0) {
                    phase = Phase.DIVE;
                    // One pass, then head back down.
                    phaseTimer = 40 + field_5974.method_43048(40);
                }
                return over.method_1020(pos);
            }
            case CEILING -> {
                // Get above the roof over the player, then plunge once lined
                // up over them.
                int ceiling = ceilingYAbove(target);
                if (pos.field_1351 > ceiling + 2
                        && Math.hypot(pos.field_1352 - tp.field_1352, pos.field_1350 - tp.field_1350) < 3.0) {
                    phase = Phase.PLUNGE;
                    phaseTimer = 40; // ~2s to strike
                    return tp.method_1020(pos);
                }
                return new class_243(tp.field_1352, ceiling + 3, tp.field_1350).method_1020(pos);
            }
            case PLUNGE -> {
                class_243 below = new class_243(tp.field_1352, tp.field_1351 - 3, tp.field_1350);
                // Ends once the head is below the player's feet or within 2 blocks of the point 3
                // under them.
                if (pos.field_1351 < tp.field_1351 || pos.method_1022(below) < 2.0) {
                    phase = Phase.DIVE;
                    // 40 to 79 ticks, the same as after SURFACE.
                    phaseTimer = 40 + field_5974.method_43048(40);
                }
                return below.method_1020(pos);
            }
            default -> {
                // CIRCLE: orbit a ring of radius 8 that sits 4 blocks below
                // the player.
                circleAngle += 0.12;
                // At 0.12 radians a tick, one lap takes about 52 ticks, roughly 2.6 seconds.
                double radius = 8.0;
                class_243 orbitPoint = new class_243(
                        tp.field_1352 + Math.cos(circleAngle) * radius,
                        tp.field_1351 - 4,
                        tp.field_1350 + Math.sin(circleAngle) * radius);
                return orbitPoint.method_1020(pos);
            }
        }
    }

    /** True if there's roof within reach of the player. */
    private boolean hasCeilingAbove(class_1657 target) {
        return ceilingYAbove(target) >= method_37908().method_31607();
    }

    /**
     * Scan up from two blocks above the player's feet for the first block with
     * a collision shape. Returns one below the world's bottom when nothing is
     * found within 14 blocks, i.e. no roof.
     */
    private int ceilingYAbove(class_1657 target) {
        class_2338.class_2339 p = new class_2338.class_2339(
                class_3532.method_15357(target.method_23317()),
                class_3532.method_15357(target.method_23318()) + 2,
                class_3532.method_15357(target.method_23321()));
        // Checks Y+2 through Y+15 of the player's block. The first block with a non-empty
        // collision shape is the roof.
        for (int i = 0; i < 14; i++) {
            if (!method_37908().method_8320(p).method_26220(method_37908(), p).method_1110()) return p.method_10264();
            p.method_10100(0, 1, 0);
        }
        return method_37908().method_31607() - 1; // open sky, no roof
    }

    private void advancePhase(class_1657 target) {
        // From DIVE, sometimes break off into a circle; otherwise end a circle and restart the timer.
        if (phase == Phase.DIVE && field_5974.method_43048(3) == 0) {
            phase = Phase.CIRCLE;
            // The circle lasts 60 to 119 ticks and starts at a random angle in [0, 2π).
            phaseTimer = 60 + field_5974.method_43048(60);
            circleAngle = field_5974.method_43058() * Math.PI * 2;
        } else {
            // A circle ends back in DIVE; the timer restarts at 40 to 69 ticks.
            if (phase == Phase.CIRCLE) phase = Phase.DIVE;
            phaseTimer = 40 + field_5974.method_43048(30);
        }
    }

    private void faceMovement() {
        double horizontal = Math.sqrt(moveDir.field_1352 * moveDir.field_1352 + moveDir.field_1350 * moveDir.field_1350);
        // Yaw is the negated atan2 of X over Z, in degrees: moving along +Z gives 0, and along +X
        // gives -90.
        method_36456(-(float)(class_3532.method_15349(moveDir.field_1352, moveDir.field_1350) * (180F / (float) Math.PI)));
        method_36457((float)(class_3532.method_15349(moveDir.field_1351, horizontal) * (180F / (float) Math.PI)));
        // The remaining rotation fields are set to the same yaw and pitch, so they all follow the
        // heading.
        field_6283 = method_36454();
        field_6241 = method_36454();
        field_5982 = method_36454();
        field_6004 = method_36455();
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (!(method_37908() instanceof class_3218 serverLevel)) return;
        // Contact damage: every player within 1.4 blocks of the head is hit each tick they stay
        // there, for the worm type's damage value.
        for (class_1657 p : serverLevel.method_18766(other -> other.method_5739(this) < 1.4)) {
            p.method_64397(serverLevel, method_48923().method_48812(this), getWormType().damage());
        }
    }
}
