// Stand-in for Minecraft's Chunk (class_2791): only what the mod calls.
package net.minecraft;

public abstract class class_2791 {
    static final int SECTIONS = 24, BOTTOM = -64;
    protected final class_1923 pos;
    // 16-high sections of 16x16x16 states (x fastest, then z, then y); a world's template section is shared
    // until first written, null means all air.
    private final class_2680[][] sections;
    private final class_2680[][] template;
    // One biome per 4x4x4 cell (x fastest, then z, then y).
    private final class_6880<class_1959>[] biomes;

    @SuppressWarnings("unchecked")
    protected class_2791(class_1923 pos, class_2680[][] template, class_6880<class_1959> biome) {
        this.pos = pos;
        this.template = template;
        this.sections = template.clone();
        this.biomes = new class_6880[SECTIONS * 64];
        java.util.Arrays.fill(biomes, biome);
    }

    private static int index(int x, int y, int z) { return (y & 15) << 8 | (z & 15) << 4 | (x & 15); }

    private static class_2680[] airSection() {
        class_2680[] section = new class_2680[4096];
        java.util.Arrays.fill(section, class_2246.field_10124.method_9564());
        return section;
    }

    public class_2680 method_8320(class_2338 pos) {
        int y = pos.method_10264() - BOTTOM;
        class_2680[] section = y < 0 || y >= SECTIONS * 16 ? null : sections[y >> 4];
        return section == null ? class_2246.field_10124.method_9564() : section[index(pos.method_10263(), y, pos.method_10260())];
    }

    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        int y = pos.method_10264() - BOTTOM, s = y >> 4;
        class_2680[] section = sections[s];
        if (section == null) sections[s] = section = airSection();
        else if (section == template[s]) sections[s] = section = section.clone();
        int i = index(pos.method_10263(), y, pos.method_10260());
        class_2680 old = section[i];
        section[i] = state;
        return old;
    }

    /** The y of the highest block in the column that the heightmap type counts, or one below the bottom. */
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        for (int s = SECTIONS - 1; s >= 0; s--) {
            if (sections[s] == null) continue;
            for (int y = 15; y >= 0; y--) {
                if (type.test(sections[s][index(x, y, z)])) return BOTTOM + s * 16 + y;
            }
        }
        return BOTTOM - 1;
    }

    /** Every 4x4x4 biome cell, as biome coordinates (block >> 2). */
    public class_6880<class_1959> method_16359(int biomeX, int biomeY, int biomeZ) {
        int y = Math.max(0, Math.min(SECTIONS * 4 - 1, biomeY - (BOTTOM >> 2)));
        return biomes[y << 4 | (biomeZ & 3) << 2 | (biomeX & 3)];
    }

    public void method_38257(class_6780 supplier, class_6544.class_6552 sampler) {
        for (int i = 0; i < biomes.length; i++) {
            biomes[i] = supplier.method_38109((pos.field_9181 << 2) + (i & 3), (BOTTOM >> 2) + (i >> 4),
                    (pos.field_9180 << 2) + (i >> 2 & 3), sampler);
        }
    }

    // Chunks are not written to disk: the flat world is generated again on each start.
    public void method_65063() { }

    /** Three random blocks per non-empty 16-high section, as the host's default random tick speed. */
    void randomTick(class_3218 world, class_5819 random) {
        for (int s = 0; s < SECTIONS; s++) {
            for (int n = 0; n < 3 && sections[s] != null; n++) {
                int i = random.method_43048(4096);
                class_2680 state = sections[s][i];
                if (state.method_26229()) {
                    state.method_26199(world, new class_2338((pos.field_9181 << 4) + (i & 15), BOTTOM + s * 16 + (i >> 8),
                            (pos.field_9180 << 4) + (i >> 4 & 15)), random);
                }
            }
        }
    }

    static class_2680[][] flatTemplate() {
        class_2680[][] template = new class_2680[SECTIONS][];
        for (int y = BOTTOM; y <= 64; y++) {
            class_2248 block = y == BOTTOM ? class_2246.field_9987 : y <= 60 ? class_2246.field_10340
                    : y < 64 ? class_2246.field_10566 : class_2246.field_10219;
            int s = (y - BOTTOM) >> 4;
            if (template[s] == null) template[s] = airSection();
            java.util.Arrays.fill(template[s], index(0, y - BOTTOM, 0), index(0, y - BOTTOM, 0) + 256, block.method_9564());
        }
        return template;
    }
}
