package com.brinebex.world;

import com.brinebex.WorldEvil;
import com.brinebex.convert.EvilConverter;
import com.brinebex.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5542;
import net.minecraft.class_5819;

/**
 * Small block-placement helpers to carve and stamp an evil biome directly into the world.
 *
 * Carving flattens any non-protected block to AIR and turns the solid blocks of the shell evil.
 */
final class EvilCarver {

    /** Odds (1 in N) a placed CRYSTAL is the rarer Gelatin Crystal instead of a shard. */
    public static final int GELATIN_CRYSTAL_ODDS = 150;

    private EvilCarver() {
    }

    /** The evil stone variant for an evil type. */
    static class_2248 evilStone(WorldEvil evil) {
        // The switch covers every case, so adding a WorldEvil constant will not compile until it
        // is mapped here.
        return switch (evil) {
            case CORRUPTION -> ModBlocks.EBONSTONE;
            case CRIMSON -> ModBlocks.CRIMSTONE;
            case HALLOW -> ModBlocks.PEARLSTONE;
        };
    }

    /** Blocks carving must never destroy (unbreakable blocks and the evil structure blocks). */
    static boolean isProtected(class_3218 world, class_2338 pos, class_2680 state) {
        // Negative hardness marks unbreakable blocks. Carving never touches them.
        if (state.method_26214(world, pos) < 0f) {
            return true;
        }
        class_2248 block = state.method_26204();
        return block == ModBlocks.CORRUPTION_ALTAR
                || block == ModBlocks.CRIMSON_ALTAR
                || block == ModBlocks.SHADOW_ORB
                || block == ModBlocks.CRIMSON_HEART
                || block == ModBlocks.CRYSTAL_SHARD
                || block == ModBlocks.GELATIN_CRYSTAL;
    }

    /**
     * Carves one block to air unless it is already air or protected. Placement uses {@code flag 2}.
     */
    static void setAir(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || isProtected(world, pos, state)) {
            return;
        }
        // Flag 2 sends the change to clients without causing neighbour updates.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
    }

    /**
     * Evilifies one block: air and protected blocks are skipped; {@link EvilConverter#convert} gets
     * the first try; already-evil blocks are left; any other block with a collision shape becomes
     * evil stone.
     */
    static void evilify(class_3218 world, class_2338 pos, WorldEvil evil) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || isProtected(world, pos, state)) {
            return;
        }
        // If the converter handles the block, no evil stone is placed and this method does not
        // call onCorrupted.
        if (EvilConverter.convert(world, pos, evil)) {
            return;
        }
        if (EvilConverter.isEvilBlock(state.method_26204())) {
            return;
        }
        // Blocks without collision, such as plants, are left as they are.
        if (state.method_26220(world, pos).method_1110()) {
            return; // leave non-solid blocks as they are
        }
        // Only this stone fallback reports growth to the biome manager. Converted blocks count
        // only if the converter reports them itself.
        world.method_8652(pos, evilStone(evil).method_9564(), 2);
        // Counts toward flipping the chunk's biome to the evil one.
        EvilBiomeManager.onCorrupted(world, pos, evil);
    }

    /**
     * Hollows out a sphere of radius {@code r}: everything inside becomes AIR, and a one-block
     * shell around it is evilified.
     */
    static void carveSphere(class_3218 world, class_2338 center, int r, WorldEvil evil) {
        // Cells with d2 ≤ r² become air, and cells with r² < d2 ≤ (r+1)² form the shell. For r =
        // 2, offset (0,0,2) has d2 = 4 and becomes air, and (0,0,3) has d2 = 9 and is shell.
        int r2 = r * r;
        int outer2 = (r + 1) * (r + 1);
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int x = -r - 1; x <= r + 1; x++) {
            for (int y = -r - 1; y <= r + 1; y++) {
                for (int z = -r - 1; z <= r + 1; z++) {
                    int d2 = x * x + y * y + z * z;
                    if (d2 > outer2) {
                        continue;
                    }
                    cursor.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    if (world.method_31606(cursor)) {
                        continue;
                    }
                    if (d2 <= r2) {
                        setAir(world, cursor);
                    } else {
                        evilify(world, cursor, evil);
                    }
                }
            }
        }
    }

    /**
     * Carves a flat ellipse at height {@code cy}: everything inside becomes AIR, a one-block ring
     * around it is evilified.
     */
    static void carveDisc(class_3218 world, int cx, int cy, int cz, int radiusX, int radiusZ, WorldEvil evil) {
        class_2338.class_2339 cursor = new class_2338.class_2339();
        double rx2 = radiusX * radiusX;
        double rz2 = radiusZ * radiusZ;
        double orx2 = (radiusX + 1) * (radiusX + 1);
        double orz2 = (radiusZ + 1) * (radiusZ + 1);
        for (int x = -radiusX - 1; x <= radiusX + 1; x++) {
            for (int z = -radiusZ - 1; z <= radiusZ + 1; z++) {
                // x * x is an int, but dividing by the double gives a fractional result. For
                // radiusX = 3 and radiusZ = 2, (3,0) gives d = 1 and becomes air, while (4,0)
                // gives o = 16/16 = 1 and becomes ring.
                double d = x * x / rx2 + z * z / rz2;
                double o = x * x / orx2 + z * z / orz2;
                cursor.method_10103(cx + x, cy, cz + z);
                if (world.method_31606(cursor)) {
                    continue;
                }
                if (d <= 1.0) {
                    setAir(world, cursor);
                } else if (o <= 1.0) {
                    evilify(world, cursor, evil);
                }
            }
        }
    }

    /**
     * Places the evil ALTAR at or below {@code start}: walks down at most {@code maxDown} blocks to
     * the first air block whose block below has a solid top face. Returns {@code true} once placed.
     * Hallow has no altar.
     */
    static boolean placeAltarNear(class_3218 world, class_2338 start, WorldEvil evil, int maxDown) {
        if (evil == WorldEvil.HALLOW) {
            return false;
        }
        class_2248 altar = evil == WorldEvil.CORRUPTION ? ModBlocks.CORRUPTION_ALTAR : ModBlocks.CRIMSON_ALTAR;
        class_2338.class_2339 cursor = new class_2338.class_2339(start.method_10263(), start.method_10264(), start.method_10260());
        // This checks at most maxDown positions, from start downward. A maxDown of 0 or less
        // places nothing.
        for (int i = 0; i < maxDown; i++) {
            if (world.method_31606(cursor)) {
                return false;
            }
            class_2338 below = cursor.method_10074();
            if (world.method_8320(cursor).method_26215()
                    && world.method_8320(below).method_26206(world, below, class_2350.field_11036)) {
                world.method_8652(cursor, altar.method_9564(), 2);
                return true;
            }
            cursor.method_10100(0, -1, 0);
        }
        return false;
    }

    /**
     * Plants one evil crystal at {@code pos} on the first valid facing, starting from a random one.
     * Mostly shards, occasionally a Gelatin Crystal. Returns whether it fitted.
     */
    static boolean plantCrystal(class_3218 world, class_2338 pos, class_5819 random) {
        if (!world.method_8320(pos).method_26215()) {
            return false;
        }
        // Roughly 1 placement in 150 picks the Gelatin Crystal.
        class_2248 picked = random.method_43048(GELATIN_CRYSTAL_ODDS) == 0
                ? ModBlocks.GELATIN_CRYSTAL : ModBlocks.CRYSTAL_SHARD;
        class_2350[] dirs = class_2350.values();
        // A random starting facing keeps placements from favouring the first directions in the
        // enum order.
        int start = random.method_43048(dirs.length);
        for (int i = 0; i < dirs.length; i++) {
            class_2350 facing = dirs[(start + i) % dirs.length];
            class_2680 state = picked.method_9564().method_11657(class_5542.field_27087, facing);
            if (state.method_26184(world, pos)) {
                world.method_8652(pos, state, 2);
                return true;
            }
        }
        return false;
    }

    /**
     * Attempts to grow up to {@code count} evil crystals in random spots within {@code r} of the
     * {@code center}. Returns the number planted.
     */
    static int growCrystals(class_3218 world, class_2338 center, int r, int count, class_5819 random) {
        int planted = 0;
        for (int i = 0; i < count; i++) {
            // Each offset lies in [-r, r]. For r = 2, nextInt(5) - 2 gives -2..2. The search area
            // is a cube, not a sphere.
            class_2338 spot = center.method_10069(
                    random.method_43048(r * 2 + 1) - r,
                    random.method_43048(r * 2 + 1) - r,
                    random.method_43048(r * 2 + 1) - r);
            if (world.method_31606(spot)) {
                continue;
            }
            if (plantCrystal(world, spot, random)) {
                planted++;
            }
        }
        return planted;
    }

    /**
     * The surface standing spot at (x, z): walks DOWN from just above the heightmap to the first
     * block with a collision shape and returns the position above it. Returns {@code null} if a
     * fluid is met first or no such block is found above eight blocks over the world floor.
     */
    static class_2338 surfaceAt(class_3218 world, int x, int z) {
        class_2791 chunk = world.method_8497(x >> 4, z >> 4);
        // x >> 4 and x & 15 also work for negative coordinates. For example, x = -1 gives chunk
        // -1, local column 15.
        int hint = chunk.method_12005(class_2902.class_2903.field_13202, x & 15, z & 15);
        // Starting two blocks above the heightmap hint, capped at the world's top limit.
        int topY = Math.min(hint + 2, world.method_31600());
        int minY = world.method_31607() + 8;
        class_2338.class_2339 p = new class_2338.class_2339(x, topY, z);
        // The loop stops once y reaches minY, so the block at minY itself is never tested.
        while (p.method_10264() > minY) {
            class_2680 s = world.method_8320(p);
            // Meeting a fluid before any solid block returns null, so spots under water are never
            // returned.
            if (!s.method_26227().method_15769()) {
                return null;
            }
            if (!s.method_26220(world, p).method_1110()) {
                return new class_2338(x, p.method_10264() + 1, z);
            }
            p.method_10100(0, -1, 0);
        }
        return null;
    }
}
