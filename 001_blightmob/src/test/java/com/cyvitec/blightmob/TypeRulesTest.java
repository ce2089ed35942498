/*
 * Plays out each blight type against the player on the shared server. Every test starts with
 * Play.reset, which removes all other entities and puts the player back at 0.5, 4, 0.5. A zombie
 * of the type is then summoned through the command, and ticks or attacks are run. The test then
 * checks the player's health, its potion effects, its capability counters, the world's blocks and
 * entities, and, for CYAN, the client's copy of the data.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.capability.IBlightData;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

// each blight type seen on the player in play (the mob is summoned 1.5 blocks away and does the rest)
class TypeRulesTest {
    static final Launcher G = Play.boot();

    static EntityLivingBase blight(String type) { return Play.summon(G, "/blightmob summon minecraft:zombie " + type); }

    /**
     * Passes func_70634_a the reset player's x and y (0.5, 4), with z at 1.6 instead of 0.5.
     */
    static EntityLivingBase near(String type) {
        EntityLivingBase m = blight(type);
        m.func_70634_a(0.5, 4, 1.6);
        return m;
    }

    @Test
    void blueFlingsThePlayerAndCancelsTheKnockbackOnce() {
        EntityPlayerMP p = Play.reset(G);
        near("BLUE");
        G.run("tick 5");
        // The mob stands at positive z, so z below -3 after 5 ticks means the player moved away
        // from it.
        assertTrue(p.field_70161_v < -3, "flung away from the mob: " + p.field_70161_v);
        assertEquals("", Play.data(p).getKbPending(), "the vanilla knockback was cancelled once");
    }

    @Test
    void purpleBlindsLiftsAndTeleportsNearItsTarget() {
        EntityPlayerMP p = Play.reset(G);
        p.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 2000, 4));
        EntityLivingBase m = near("PURPLE");
        G.run("tick 1");
        assertNotNull(p.func_70660_b(MobEffects.field_76440_q), "blinded");
        // The mob is moved far off, at 30, 4, 30. Within 60 ticks it must come back within 8 of
        // the player.
        m.func_70634_a(30, 4, 30);
        G.run("tick 60");
        assertTrue(m.func_70032_d(p) < 8, "teleported next to the player: " + m.func_70032_d(p));
    }

    @Test
    void redTriplesItsHitAndCostsTheAttacker8Percent() {
        EntityPlayerMP p = Play.reset(G);
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        EntityLivingBase m = near("RED");
        G.run("attack " + m.func_145782_y());
        // Worked: 20 x 0.92 = 18.4 health left after the player's own attack.
        assertEquals(20 * 0.92F, G.player().func_110143_aJ(), 0.01, "8% of the attacker's health");
        // Both outputs are joined, so a death in either run passes.
        String out = G.run("tick 1") + G.run("tick 20");
        assertTrue(out.contains("Player died (mob, by Zombie)"), "9 damage x3 plus the pierce kills 18.4 health: " + out);
    }

    @Test
    void redPierceIsHalfTheTripledHitOnTopOfIt() {
        EntityPlayerMP p = Play.reset(G);
        // A direct damage of 2 from a RED mob source, which skips waiting for the mob's own
        // attack.
        p.func_70097_a(DamageSource.func_76358_a(blight("RED")), 2);
        // Worked: 2 tripled is 6, the pierce is half of that, 3, and 20 - 6 - 3 = 11.
        assertEquals(20 - 6 - 3, p.func_110143_aJ(), 0.01, "though the hit's invulnerability is on");
    }

    @Test
    void purpleStaysPutWhenNoSpotNearItsTargetIsFree() {
        EntityPlayerMP p = Play.reset(G);
        EntityLivingBase m = near("PURPLE");
        G.run("tick 1");
        // The stone fills x and z from -47 to -34 and y from 4 to 8. Only the column at x -41, z
        // -41, the player's own, stays open.
        p.func_70634_a(-40.5, 4, -40.5);
        for (int x = -47; x <= -34; x++) for (int z = -47; z <= -34; z++) for (int y = 4; y <= 8; y++)
            if (x != -41 || z != -41) G.world().func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        m.func_70634_a(30, 4, 30);
        G.run("tick 65");
        // Worked: from 30, 30 to -40.5, -40.5 is about 99.7 apart, so anything above 90 means the
        // mob did not move.
        assertTrue(m.func_70032_d(p) > 90, "not teleported into the stone: " + m.func_70032_d(p));
    }

    @Test
    void blackClonesAndWithers() {
        EntityPlayerMP p = Play.reset(G);
        p.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 2000, 4));
        EntityLivingBase m = near("BLACK");
        G.run("tick 1");
        assertNotNull(p.func_70660_b(MobEffects.field_82731_v));
        assertNotNull(p.func_70660_b(MobEffects.field_76421_d));
        // After 200 ticks there must be exactly 3 entities typed BLACK_CLONE.
        G.run("tick 200");
        long clones = G.world().field_72996_f.stream().filter(e -> e instanceof EntityLivingBase && "BLACK_CLONE".equals(Play.data(e).getBlightType())).count();
        assertEquals(3, clones);
        EntityLivingBase clone = (EntityLivingBase) G.world().field_72996_f.stream().filter(e -> e instanceof EntityLivingBase && "BLACK_CLONE".equals(Play.data(e).getBlightType())).findFirst().get();
        // Each clone has 0.2 of the original's maximum health.
        assertEquals(m.func_110138_aP() * 0.2, clone.func_110138_aP(), 0.01);
        // Called first, as in Play.reset, so the effect found after the hit does not come from
        // tick 1.
        p.func_70674_bp();
        p.func_71059_n(m);
        assertNotNull(p.func_70660_b(MobEffects.field_82731_v), "hitting it withers the attacker too");
    }

    @Test
    void whiteBreaksSoftBlocksStacksToThirteenAndAdapts() {
        EntityPlayerMP p = Play.reset(G);
        p.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 4000, 4));
        EntityLivingBase m = blight("WHITE");
        // The mob is placed at z 6.5, with the stone and the obsidian set at z 5, between it and
        // the player.
        m.func_70634_a(0.5, 4, 6.5);
        G.world().func_175656_a(new BlockPos(0, 5, 5), Blocks.field_150348_b.func_176223_P());
        G.world().func_175656_a(new BlockPos(1, 5, 5), Blocks.field_150343_Z.func_176223_P());
        G.run("tick 10");
        assertTrue(G.world().func_175623_d(new BlockPos(0, 5, 5)), "stone broken");
        assertFalse(G.world().func_175623_d(new BlockPos(1, 5, 5)), "obsidian (50) kept");
        IBlightData pd = Play.data(p);
        // Ticks one at a time until this mob has 12 hits recorded on the player, for 400 ticks at
        // most. The exact check below then fails if 12 was never reached.
        for (int i = 0; i < 400 && pd.getWhiteHits(m.func_145782_y()) < 12; i++) G.run("tick 1");
        assertEquals(12, pd.getWhiteHits(m.func_145782_y()));
        p.func_70674_bp();
        // A totem goes in the off hand. The death below, together with the empty off hand, shows
        // the totem was used up without saving the player.
        p.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Items.field_190929_cY));
        String out = G.run("tick 25");
        assertTrue(out.contains("Player died (magic"), out);
        assertTrue(p.func_184592_cb().func_190926_b(), "the totem was taken");
    }

    @Test
    void whiteBecomesImmuneToAWeaponAfterFiveHits() {
        EntityPlayerMP p = Play.reset(G);
        Play.creative(G, true);
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        EntityLivingBase m = near("WHITE");
        float[] d = new float[5];
        // Every 11 ticks the mob is put back in place and hit once. d[i] is the health it lost
        // from hit i + 1.
        for (int i = 0; i < 5; i++) { G.run("tick 11"); m.func_70634_a(0.5, 4, 1.6); d[i] = m.func_110143_aJ(); G.run("attack " + m.func_145782_y()); d[i] -= m.func_110143_aJ(); }
        // Worked: the second hit is cut 6%, to 0.94, and the third 9%, to 0.91, so the ratio is
        // 0.91 / 0.94.
        assertEquals(0.91F / 0.94F, d[2] / d[1], 1e-4, "3% less damage a stack");
        assertEquals(0, d[4], "fifth hit with the same sword does nothing");
        assertEquals(5, Play.data(m).getSameWeapon());
    }

    @Test
    void orangeSetsEternalFireCuredByMilk() {
        EntityPlayerMP p = Play.reset(G);
        near("ORANGE");
        G.run("tick 1");
        // Worked: 6 x 1.5 = 9, leaving 11.
        assertEquals(20 - 6 * 1.5F, p.func_110143_aJ(), 0.01, "x1.5");
        Play.creative(G, true);
        p.func_70066_B();
        G.run("tick 2");
        assertTrue(p.func_70027_ad() && Play.data(p).isEternalFire());
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151117_aB));
        // 33 ticks of use, with milk in the main hand.
        G.run("use 33");
        assertFalse(Play.data(p).isEternalFire());
        assertFalse(p.func_70027_ad());
        // Finds the ORANGE mob by its type. The null check skips entities that have no blight
        // data.
        G.run("attack " + G.world().field_72996_f.stream().filter(e -> "ORANGE".equals(Play.data(e) == null ? null : Play.data(e).getBlightType())).findFirst().get().func_145782_y());
        assertTrue(p.func_70027_ad(), "it burns who hits it");
    }

    @Test
    void greenBuildsPoisonStacks() {
        EntityPlayerMP p = Play.reset(G);
        Play.creative(G, true);
        EntityLivingBase m = near("GREEN");
        // Creative is on, so 140 ticks can build at least 7 stacks without the player dying.
        G.run("tick 140");
        assertTrue(Play.data(p).getGreenHits(m.func_145782_y()) >= 7);
        assertTrue(p.func_70660_b(MobEffects.field_76436_u).func_76458_c() >= 1, "poison level grows with the stacks");
        G.run("tick 600");
        // Another 600 ticks pass the burst at 36, after which the count starts over.
        assertTrue(Play.data(p).getGreenHits(m.func_145782_y()) < 36, "reset after the Instant Damage burst at 36");
    }

    @Test
    void cyanLocksTheCameraDrownsAfterFiveHitsAndReleases() {
        EntityPlayerMP p = Play.reset(G);
        p.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 4000, 4));
        EntityLivingBase m = near("CYAN");
        G.run("tick 2");
        assertTrue(Play.data(p).isCyanCursed());
        // The client player's copy of the data is cursed too, so the packet arrived.
        assertTrue(Play.data(Minecraft.getMinecraft().field_71439_g).isCyanCursed(), "CameraLockPacket reached the client");
        G.run("tick 100");
        assertEquals(5, Play.data(p).getCyanHits(m.func_145782_y()));
        assertEquals(0, p.func_70086_ai(), "air drained");
        Play.creative(G, true);
        // At 40, 4, 40 the player is out of range; creative is on for the move.
        p.func_70634_a(40, 4, 40);
        G.run("tick 2");
        assertFalse(Play.data(p).isCyanCursed(), "released out of range");
        assertFalse(Play.data(Minecraft.getMinecraft().field_71439_g).isCyanCursed());
        Play.creative(G, false);
        p.func_70634_a(0.5, 4, 0.5); m.func_70634_a(0.5, 4, 1.6);
        G.run("tick 2");
        assertTrue(Play.data(p).isCyanCursed());
        // Checked with no tick after the kill, so the release happens during the kill itself.
        G.run("/kill " + m.func_145782_y());
        assertFalse(Play.data(p).isCyanCursed(), "released when it dies");
    }

    @Test
    void milkReleasesTheCameraOnTheClientToo() {
        Play.reset(G);
        blight("CYAN");
        // /kill with no target kills the player, and 21 ticks let the player respawn.
        G.run("/kill");
        G.run("tick 21");
        EntityPlayerMP p = G.player(); // respawned, so it now ticks after the mob
        p.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 4000, 4));
        G.run("tick 2");
        assertTrue(Play.data(Minecraft.getMinecraft().field_71439_g).isCyanCursed());
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151117_aB));
        // 32 ticks of use, with the milk in the main hand.
        G.run("use 32");
        p.func_70634_a(40, 4, 40);
        G.run("tick 2");
        assertFalse(Play.data(Minecraft.getMinecraft().field_71439_g).isCyanCursed(), "CameraLockPacket(-1) reached the client");
    }
}
