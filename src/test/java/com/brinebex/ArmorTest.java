/*
 * Checks the three armour sets on a running test server: the full Shadow set's speed and
 * occasional critical hit, the Crimson set's extra damage and timed regeneration, and the Hallowed
 * set's once-per-cooldown ward. Each bonus is shown to vanish once a single piece comes off. A
 * last test checks that each set's tools and armour are of the expected kinds and repair only with
 * their own ingot.
 */
package com.brinebex;

import static com.brinebex.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.fabricmc.loader.impl.PlayerActions;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1646;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class ArmorTest extends ServerTest {
    /**
     * The slot order that wear fills from its four arguments.
     */
    private static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    private void wear(class_1792... pieces) {
        for (int i = 0; i < 4; i++) player.method_5673(SLOTS[i], new class_1799(pieces[i]));
    }

    /**
     * Spawns a fresh villager for each call and discards it after the player's attack, returning
     * 20 minus its remaining health, so 1 means a plain hit and 1.5 a critical.
     */
    private float hitVillager() {
        class_1646 v = new class_1646(class_1299.field_6077, world);
        v.method_5814(1.5, 65, 0.5);
        world.method_8649(v);
        PlayerActions.attack(player, v);
        v.method_31472();
        return 20 - v.method_6032();
    }

    private double attr(boolean speed) {
        // True reads field_23719, which rises from 0.1 to 0.115 with the full set; false reads
        // field_23721, which is expected back at 1 the tick after a critical.
        return player.method_45325(speed ? class_5134.field_23719 : class_5134.field_23721);
    }

    private void hurt(boolean bypass, float amount) {
        // Bypassing hits use the method_48829 source, ordinary hits method_48830.
        player.method_64397(world, bypass ? player.method_48923().method_48829() : player.method_48923().method_48830(), amount);
    }

    // Speed only with all four pieces; a rare swing hits 1.5x, and the boost is gone the next tick.
    @Test
    void shadowSpeedAndOneHitCrit() {
        wear(SHADOW_HELMET, SHADOW_CHESTPLATE, SHADOW_LEGGINGS, SHADOW_BOOTS);
        tick(1);
        assertEquals(0.115, attr(true), 1e-9);
        player.method_5673(class_1304.field_6169, class_1799.field_8037);
        tick(1);
        assertEquals(0.1, attr(true), 1e-9);
        // With a piece missing, none of a hundred swings may crit.
        for (int i = 0; i < 100; i++) assertEquals(1, hitVillager(), 1e-6);
        player.method_5673(class_1304.field_6169, new class_1799(SHADOW_HELMET));
        int n = 0;
        float dealt = 1;
        while (dealt == 1 && n++ < 300) dealt = hitVillager();
        assertEquals(1.5, dealt, 1e-6);
        assertTrue(world.sounds.contains(class_3417.field_15016));
        tick(1);
        assertEquals(1, attr(false), 1e-9);
    }

    // +2 damage and a point per 50 ticks while worn and hurt; both gone with a piece off.
    @Test
    void crimsonDamageAndRegen() {
        wear(CRIMSON_HELMET, CRIMSON_CHESTPLATE, CRIMSON_LEGGINGS, CRIMSON_BOOTS);
        tick(1);
        // A base hit of 1 plus the set's 2.
        assertEquals(3, hitVillager(), 1e-6);
        player.method_6033(10);
        // Together with the earlier tick, 49 ticks pass without healing; the 50th adds one point,
        // and 100 more ticks add two.
        tick(48);
        assertEquals(10, player.method_6032(), 1e-6);
        tick(1);
        assertEquals(11, player.method_6032(), 1e-6);
        tick(100);
        assertEquals(13, player.method_6032(), 1e-6);
        player.method_5673(class_1304.field_6174, class_1799.field_8037);
        tick(100);
        assertEquals(13, player.method_6032(), 1e-6);
        // Without the chestplate both bonuses are gone: no healing in 100 ticks and a plain
        // 1-damage hit.
        assertEquals(1, hitVillager(), 1e-6);
    }

    // One ward per 500 ticks; bypassing damage neither warded nor spending it; three pieces nothing.
    @Test
    void hallowedWardsOneHitPerCooldown() {
        wear(HALLOWED_HELMET, HALLOWED_CHESTPLATE, HALLOWED_LEGGINGS, HALLOWED_BOOTS);
        // Bypassing damage gets through and leaves the ward unspent, so the other player's attack
        // is then blocked.
        hurt(true, 4);
        float h = player.method_6032();
        assertTrue(h < 20);
        class_3222 other = Launcher.join(server, "Other");
        PlayerActions.attack(other, player);
        assertEquals(h, player.method_6032());
        assertTrue(world.particles.contains(class_2398.field_11207));
        assertTrue(world.sounds.contains(class_3417.field_14931));
        // Thirty ticks after the ward was used it is still cooling down.
        tick(30);
        hurt(false, 4);
        assertTrue(player.method_6032() < h);
        // 30 + 469 = 499 ticks is one short of the cooldown, so this hit lands; one tick later the
        // ward blocks even 10 damage.
        tick(469);
        h = player.method_6032();
        hurt(false, 5);
        assertTrue(player.method_6032() < h);
        tick(1);
        h = player.method_6032();
        hurt(false, 10);
        assertEquals(h, player.method_6032());
        // With three pieces there is no ward, even after 600 ticks.
        player.method_5673(class_1304.field_6166, class_1799.field_8037);
        tick(600);
        hurt(false, 4);
        assertTrue(player.method_6032() < h);
    }

    // Each tool of GAPS' kind per material, and each piece repaired by its own tag's item only.
    @Test
    void toolsAndArmorRepairWithTheirTagItem() {
        List<class_1792> ingots = List.of(DEMONITE_INGOT, CRIMTANE_INGOT, HALLOWED_BAR);
        List<List<class_1792>> sets = List.of(
                List.of(DEMONITE_BLADE, NIGHTMARE_PICKAXE, NIGHT_WAR_AXE, NIGHT_SHOVEL, NIGHT_HOE,
                        SHADOW_HELMET, SHADOW_CHESTPLATE, SHADOW_LEGGINGS, SHADOW_BOOTS),
                List.of(CRIMTANE_BLADE, DEATHBRINGER_PICKAXE, BLOOD_LUST_AXE, DEATH_SHOVEL, DEATH_HOE,
                        CRIMSON_HELMET, CRIMSON_CHESTPLATE, CRIMSON_LEGGINGS, CRIMSON_BOOTS),
                List.of(HALLOWED_BLADE, HALLOWED_PICKAXE, HALLOWED_AXE, HALLOWED_SHOVEL, HALLOWED_HOE,
                        HALLOWED_HELMET, HALLOWED_CHESTPLATE, HALLOWED_LEGGINGS, HALLOWED_BOOTS, STARLIGHT));
        List<Class<?>> kinds = List.of(class_1829.class, class_1810.class, class_1743.class, class_1821.class, class_1794.class);
        for (int s = 0; s < 3; s++) {
            for (int i = 0; i < sets.get(s).size(); i++) {
                class_1799 stack = new class_1799(sets.get(s).get(i));
                // The first five items of each set must match the kinds in order; STARLIGHT, tenth
                // in the hallowed list, is checked on its own below.
                if (i < 5) assertTrue(kinds.get(i).isInstance(stack.method_7909()));
                assertTrue(stack.method_7963());
                // An ingot repairs a piece only when both share the same set index.
                for (int r = 0; r < 3; r++) assertEquals(r == s, stack.method_61655(new class_1799(ingots.get(r))), stack + " by " + r);
            }
        }
        assertTrue(STARLIGHT instanceof class_1829);
    }
}
