package com.brinebex.entity.worm;

import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.registry.ModEntities;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A single link in an articulated worm chain. Only the head is the "leader" —
 * body and tail segments just follow their parent's UUID behind it.
 *
 * WormType.splits() decides what happens when a segment dies: worms that split
 * promote the dead segment's child to a new head that takes over the rest of
 * the chain; all others discard the whole chain.
 */
public class WormSegmentEntity extends class_1588 implements GeoEntity {

    /** True on the tail segment. Synced to the client. */
    private static final class_2940<Boolean> IS_TAIL =
            class_2945.method_12791(WormSegmentEntity.class, class_2943.field_13323);

    /** How quickly a segment closes the gap to its parent. */
    public static final double FOLLOW_SPEED = 0.6;

    /** Distance this segment keeps from its parent. */
    public double followDistance() {
        // This switch covers every WormType, so a new type will not compile until it gets a
        // distance here.
        return switch (getWormType()) {
            case DEVOURER -> 0.75;
            case WORLD_FEEDER -> 1.0;
            case EATER_OF_WORLDS -> 1.6;
        };
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Nullable protected UUID parentUuid;
    /** UUID of the head segment. */
    @Nullable protected UUID headUuid;
    /** Index from 0 (head) to N (tail). */
    protected int bodyIndex;
    /**
     * Holds this default until assignChain or NBT sets it. getWormType() reads the entity type
     * instead, so the two can differ.
     */
    protected WormType wormType = WormType.DEVOURER;

    public WormSegmentEntity(class_1299<? extends WormSegmentEntity> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true; // ghost through terrain
        this.method_5875(true);
        this.field_6194 = 5;
    }

    /** Attribute builder shared by all three worm variants. */
    public static class_5132.class_5133 createWormAttributes(float health) {
        // Only health differs between the variants.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, health)
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23721, 5.0D)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23717, 64.0D);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(IS_TAIL, false);
    }

    /**
     * Set chain identity. The head calls this on every segment when it builds
     * or adopts a chain.
     */
    public void assignChain(UUID parent, UUID head, int index, WormType type, boolean tail) {
        this.parentUuid = parent;
        this.headUuid   = head;
        this.bodyIndex  = index;
        this.wormType   = type;
        // Set through the tracked data so the client sees the tail flag.
        this.field_6011.method_12778(IS_TAIL, tail);
    }

    public boolean isTail() {
        return this.field_6011.method_12789(IS_TAIL);
    }

    /**
     * Derived from the entity type, not from the wormType field.
     */
    public WormType getWormType() {
        return WormVariants.fromEntityType(this.method_5864());
    }

    public @Nullable UUID getParentUuid() {
        return parentUuid;
    }

    /** Looks up the parent in the server's entity table. Null if it isn't loaded. */
    protected @Nullable WormSegmentEntity resolveParent() {
        // Also returns null on the client.
        if (parentUuid == null || !(method_37908() instanceof class_3218 serverLevel)) return null;
        class_1297 e = serverLevel.method_14190(parentUuid);
        return (e instanceof WormSegmentEntity seg) ? seg : null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only the server moves segments.
        if (!(method_37908() instanceof class_3218)) return;
        moveWorm();
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        // Clean up the EoW boss bar if this was the last worm segment.
        if (getWormType() == WormType.EATER_OF_WORLDS
                && method_37908() instanceof class_3218 world) {
            boolean anyLeft = !world.method_8390(WormSegmentEntity.class,
                            class_238.method_30048(method_19538(), 512, 512, 512), other ->
                                    other.getWormType() == WormType.EATER_OF_WORLDS
                                            && other.method_5805() && other != this)
                    .isEmpty();
            if (!anyLeft) WormHeadEntity.hideEowBar(world);
        }
    }

    /** Body and tail segments follow their parent; the head overrides this. */
    protected void moveWorm() {
        followParent();
    }

    /**
     * Body/tail motion: close the gap to the parent and face it. The head
     * overrides moveWorm() and skips this entirely.
     */
    protected void followParent() {
        WormSegmentEntity parent = resolveParent();
        if (parent == null) {
            // With no parent found, the segment holds still rather than drifting.
            method_18799(class_243.field_1353);
            return;
        }
        class_243 parentPos = parent.method_19538();
        class_243 pos = method_19538();
        class_243 toParent = parentPos.method_1020(pos);
        double gap = toParent.method_1033();
        double keep = followDistance();
        class_243 moved = pos;
        // Segments only close the gap; one nearer than keep is not pushed back.
        if (gap > keep) {
            // Move part of the way toward the spot one follow distance behind the parent.
            class_243 into = toParent.method_1029();
            class_243 target = parentPos.method_1020(into.method_1021(keep));
            // Moves 60% of the way each tick. With the parent 3.6 away and keep 1.6, the target is
            // 2.0 ahead, so the segment moves 1.2 and the gap drops to 2.4, then to 1.92.
            moved = pos.method_1019(target.method_1020(pos).method_1021(FOLLOW_SPEED));
        }
        class_243 delta = parentPos.method_1020(moved);
        // Skips turning when within 0.01 blocks of the parent, where the direction has no usable
        // length.
        if (delta.method_1027() > 1.0E-4) {
            class_243 dir = delta.method_1029();
            float yaw = -(float)(class_3532.method_15349(dir.field_1352, dir.field_1350) * (180F / (float) Math.PI));
            float pitch = (float)(class_3532.method_15349(dir.field_1351,
                    Math.sqrt(dir.field_1352 * dir.field_1352 + dir.field_1350 * dir.field_1350)) * (180F / (float) Math.PI));
            method_36456(yaw);
            method_36457(pitch);
            method_5636(yaw);
            method_5847(yaw);
        }
        method_30634(moved.field_1352, moved.field_1351, moved.field_1350);
        // Velocity is zeroed each tick, so only the position set above moves the segment.
        method_18799(class_243.field_1353);
        this.field_6007 = true; // movement is set by hand, so flag it for syncing
        // Only body and tail segments reach this, so the head never spits.
        maybeSpit();
    }

    /** Boss segments now and then spit at the nearest player within 32 blocks. */
    private void maybeSpit() {
        if (!wormType.isBoss() || !(method_37908() instanceof class_3218 world)) return;
        // 1 in 400 per tick per segment: a 40-segment chain averages about 0.1 spits per tick, or
        // two a second. The check reads the wormType field.
        if (world.method_8409().method_43048(400) != 0) return;
        class_1657 target = world.method_18459(method_23317(), method_23318(), method_23321(), 32, false);
        if (target == null) return;
        EvilProjectileEntity shot =
                new EvilProjectileEntity(ModEntities.VILE_SPIT, world);
        shot.method_7432(this);
        class_243 dir = target.method_33571().method_1020(method_19538()).method_1029();
        // The shot spawns 2 blocks toward the target and 0.3 up, and is launched at 0.8 blocks per
        // tick.
        class_243 from = method_19538().method_1019(dir.method_1021(2)).method_1031(0, 0.3, 0);
        shot.method_5814(from.field_1352, from.field_1351, from.field_1350);
        shot.method_18800(dir.field_1352 * 0.8, dir.field_1351 * 0.8, dir.field_1350 * 0.8);
        world.method_8649(shot);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (method_37908() instanceof class_3218 world) {
            // Runs only on the server and reads the wormType field, not getWormType().
            if (!wormType.splits()) killWholeChain(world);
            else promoteChild(world);
        }
    }

    /** The segment that follows THIS segment (its child, one step tailward). */
    private @Nullable WormSegmentEntity findChild(class_3218 world) {
        // Searches this segment's bounds grown by 256. The first segment naming this one as its
        // parent wins, and a child farther away is not found.
        for (WormSegmentEntity other : world.method_8390(WormSegmentEntity.class,
                this.method_5829().method_1014(256),
                o -> this.method_5667().equals(o.getParentUuid()))) {
            return other;
        }
        return null;
    }

    /**
     * splits()-worm crumbling: spawn a new head at the child's spot and let it
     * take over the rest of the chain.
     */
    private void promoteChild(class_3218 world) {
        WormSegmentEntity child = findChild(world);
        // A dead tail has no child, so no new head spawns.
        if (child == null) return;
        // Made with spawn reason field_16471, which the head's method_5943 skips when deciding to
        // build a body, so the new head only takes over the existing chain.
        WormHeadEntity newHead = WormVariants.headType(wormType)
                .method_5883(world, class_3730.field_16471);
        if (newHead == null) return;
        // The new head is placed on the child with the child's rotation; adoptChain then makes the
        // child index 1 behind it.
        newHead.method_5808(child.method_23317(), child.method_23318(), child.method_23321(),
                child.method_36454(), child.method_36455());
        newHead.method_6033(newHead.method_6063());
        world.method_8649(newHead);
        newHead.adoptChain(child.method_5667(), wormType);
    }

    /**
     * Non-splitting worm death: discard every segment from the head down to
     * the tail, except this one.
     */
    private void killWholeChain(class_3218 world) {
        // With no headUuid recorded, the walk starts from this segment.
        UUID cur = this.headUuid != null ? this.headUuid : this.method_5667();
        class_1297 head = world.method_14190(cur);
        // If the head is not loaded, nothing is discarded.
        if (!(head instanceof WormSegmentEntity seg)) return;
        discardFrom(world, seg);
    }

    private void discardFrom(class_3218 world, WormSegmentEntity seg) {
        // Find the child before this segment is discarded.
        WormSegmentEntity child = seg.findChild(world);
        // This segment is already dying, so it is skipped, but the walk carries on past it to the
        // tail. Recursion depth equals the chain length.
        if (seg != this) seg.method_31472();
        if (child != null) discardFrom(world, child);
    }

    public boolean method_5810() { return false; }

    protected void method_6087(class_1297 entity) {}

    public boolean method_5809() { return false; }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // These keys must match the ones read in method_5749 below.
        if (parentUuid != null) nbt.method_25927("WormParent", parentUuid);
        if (headUuid   != null) nbt.method_25927("WormHead",   headUuid);
        nbt.method_10569("WormIndex", bodyIndex);
        nbt.method_10582("WormType", wormType.method_15434());
        nbt.method_10556("WormTail", isTail());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Missing keys read back as null, which leaves the segment with no parent, so it stands
        // still.
        this.parentUuid = nbt.method_25928("WormParent") ? nbt.method_25926("WormParent") : null;
        this.headUuid   = nbt.method_25928("WormHead") ? nbt.method_25926("WormHead") : null;
        this.bodyIndex  = nbt.method_10550("WormIndex");
        this.wormType   = WormType.fromString(nbt.method_10558("WormType"));
        this.field_6011.method_12778(IS_TAIL, nbt.method_10577("WormTail"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The only controller always returns STOP, so no animation plays.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
