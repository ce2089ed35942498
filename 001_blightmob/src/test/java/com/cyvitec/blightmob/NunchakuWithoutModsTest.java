/*
 * Checks the nunchaku on a server booted with the default config. The helper hit places a mob,
 * runs 15 ticks, can send the client's spin packet, has the player attack, and returns the health
 * lost. One test then walks through damage, combo, sneaking, a held attack, speed, damage taken by
 * the holder and the Spinning Fury enchantment in that order. Each step relies on the held item,
 * sneak state and combo left by the step before it.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.integration.RLCombatCompat;
import com.cyvitec.blightmob.network.NunchakuSpinClientPacket;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

// BlightCombatHandler's own path (RLCombat is not on the class path in this run), on the server side:
// the spin arrives as the client's NunchakuSpinClientPacket, the hit as the server's attack
class NunchakuWithoutModsTest {
    static final Launcher G = Play.boot();

    /**
     * Zeroing field_70172_ad gives every call the same start. The spin packet goes out after the
     * 15 ticks and right before the attack, so this attack sees it. Returns 0 when the hit is
     * cancelled.
     */
    static float hit(EntityLivingBase m, boolean spin) {
        m.func_70634_a(0.5, 4, 2); m.field_70172_ad = 0;
        G.run("tick 15");
        if (spin) BlightNetwork.sendToServer(new NunchakuSpinClientPacket(true));
        float before = m.func_110143_aJ();
        G.player().func_71059_n(m);
        return before - m.func_110143_aJ();
    }

    @Test
    void hitsLandOnlyWhileSpinningAndBuildCombo() {
        org.junit.jupiter.api.Assumptions.assumeFalse(RLCombatCompat.isLoaded(), "run without the optional mods");
        EntityPlayerMP p = Play.reset(G);
        Play.creative(G, true);
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.NUNCHAKU));
        EntityLivingBase cow = Play.summon(G, "/summon minecraft:cow");
        // 500 maximum and current health keep the cow alive through all the hits below.
        cow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500); cow.func_70606_j(500);
        assertEquals(0, hit(cow, false), 0.001, "not spinning: cancelled");
        float first = hit(cow, true);
        assertEquals(6.0F, first, 0.01, "1 + 5 attack");
        assertEquals(0.1F, Play.data(p).getNunchakuComboPower(), 1e-4);
        G.run("sneak on");
        // Worked: 6 x 1.4 = 8.4, with no combo bonus added on top.
        assertEquals(6.0F * 1.4F, hit(cow, true), 0.01, "sneaking x1.4 (the client reset the combo when the button was not held)");
        assertEquals(6.0, p.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e(), 1e-6, "sneaking +1 reach");
        G.run("sneak off");
        float hp = cow.func_110143_aJ();
        // Holds attack on the cow, then runs 20 more ticks. Two spinning hits are enough for both
        // the 0.2 combo and the 6 damage checked next.
        G.run("attack " + cow.func_145782_y() + " 20");
        G.run("tick 20");
        assertTrue(Play.data(p).getNunchakuComboPower() >= 0.2F, "holding attack spins and every hit adds 0.1 combo");
        assertTrue(hp - cow.func_110143_aJ() >= 6.0F, "the spinning hits land");
        G.run("tick 1");
        assertNotNull(p.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(java.util.UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890")), "+25% speed");
        p.func_70606_j(20); p.field_70172_ad = 0;
        Play.creative(G, false);
        p.func_70097_a(DamageSource.field_76377_j, 10);
        // Creative is switched off first so the damage applies. Worked: 10 x 0.85 = 8.5 taken,
        // which leaves 11.5.
        assertEquals(20 - 8.5F, p.func_110143_aJ(), 0.01, "the holder takes x0.85");
        ItemStack fury = new ItemStack(ModItems.NUNCHAKU);
        fury.func_77966_a(ModEnchantments.SPINNING_FURY, 50);
        p.func_184611_a(EnumHand.MAIN_HAND, fury);
        G.run("tick 1");
        // Worked: 4 - 0.72 + 50 x 0.5 = 28.28.
        assertEquals(4 - 0.72 + 50 * 0.5, p.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e(), 1e-6, "Spinning Fury: +0.5 attack speed a level");
        hit(cow, true);
        hp = cow.func_110143_aJ();
        // Unlike in hit(), field_70172_ad is not zeroed here. At 2% a level, level 50 gives 100%,
        // so this hit always lands.
        p.func_71059_n(cow);
        assertTrue(cow.func_110143_aJ() < hp, "a weaker hit right after lands: 2% a level resets the i-frames");
        assertFalse(ModItems.NUNCHAKU.canApplyAtEnchantingTable(new ItemStack(ModItems.NUNCHAKU), Enchantments.field_191530_r));
    }
}
