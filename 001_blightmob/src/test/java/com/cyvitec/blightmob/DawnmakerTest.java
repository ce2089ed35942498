/*
 * Tests the Dawnmaker's Flamereaver mode from start to end. A sneaking use starts it, grants
 * effects and a damage burst, triples the bearer's melee damage and doubles the damage the bearer
 * takes. It also adds reach and speed and drains health until the mode ends with a cooldown.
 * active() gives a fresh player already in the mode for the shorter tests, which check the drain
 * floor of half a heart and that death ends the mode with a cooldown of 200.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.capability.IBlightData;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class DawnmakerTest {
    static final Launcher G = Play.boot();

    @Test
    void sneakUseStartsFlamereaverModeUntilItEnds() {
        EntityPlayerMP p = Play.reset(G);
        G.run("/give @p customblight:dawnmaker");
        EntityLivingBase cow = Play.summon(G, "/summon minecraft:cow ~ ~ ~2");
        // Raising the cow to 500 health keeps it alive through the burst and the tripled hit, so
        // both amounts can be read off its health.
        cow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500); cow.func_70606_j(500);
        G.run("tick 20");
        assertTrue(G.run("use").contains("PASS"), "not sneaking: nothing");
        G.run("sneak on");
        G.run("use");
        IBlightData d = Play.data(p);
        assertTrue(d.isFlamereaverActive());
        // The marker lasts 400 ticks, within a tolerance of 1.
        assertEquals(400, p.func_70660_b(FlamereaverPotion.INSTANCE).func_76459_b(), 1);
        assertEquals(3, p.func_70660_b(MobEffects.field_76420_g).func_76458_c(), "Strength IV");
        assertEquals(494, cow.func_110143_aJ(), 0.01, "the 6 damage burst");
        // The client player's data must show the mode as well, so the state has reached the
        // client.
        assertTrue(Play.data(Minecraft.getMinecraft().field_71439_g).isFlamereaverActive(), "FlamereaverPacket");
        if (Loader.isModLoaded("potioncore")) {
            assertNotNull(p.func_70660_b(Potion.field_188414_b.func_82594_a(new ResourceLocation("potioncore:cure"))));
            assertEquals(9, p.func_70660_b(Potion.field_188414_b.func_82594_a(new ResourceLocation("potioncore:diamond_skin"))).func_76458_c());
        }
        G.run("sneak off");
        G.run("tick 20");
        cow.func_70634_a(0.5, 4, 2);
        G.run("attack " + cow.func_145782_y());
        // The hit is 1 + 12 + 12 = 25 before tripling, so the cow should drop from 494 to 494 - 75
        // = 419.
        assertEquals(494 - (1 + 12 + 12) * 3, cow.func_110143_aJ(), 0.01, "x3 while active");
        assertEquals(4, cow.func_70660_b(MobEffects.field_82731_v).func_76458_c(), "Wither V");
        assertEquals(7.0, p.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e(), 1e-6, "+2 reach");
        assertEquals(0.15, p.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6, "+50% speed");
        float hp = p.func_110143_aJ();
        p.field_70172_ad = 0;
        p.func_70097_a(DamageSource.field_76377_j, 2);
        assertEquals(hp - 4, p.func_110143_aJ(), 0.01, "the bearer takes x2");
        assertTrue(p.func_110143_aJ() > 0);
        // 380 more ticks run the mode out, since 20 of its 400 had already passed.
        G.run("tick 380");
        assertFalse(d.isFlamereaverActive());
        assertTrue(d.getFlamereaverCooldown() > 150);
        assertNull(p.func_70660_b(FlamereaverPotion.INSTANCE));
        assertTrue(p.func_110143_aJ() < hp - 4, "max HP drained");
        // Once the mode ends, the reach modifier with this UUID must be gone from the attribute.
        assertNull(p.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111127_a(java.util.UUID.fromString("d4e5f6a7-b8c9-0123-def0-123456789013")));
    }

    /** A fresh player in Flamereaver mode. */
    static EntityPlayerMP active() {
        EntityPlayerMP p = Play.reset(G);
        G.run("/give @p customblight:dawnmaker");
        // Clearing the cooldown lets a test start the mode even though an earlier test in the same
        // game just ended it.
        Play.data(p).setFlamereaverCooldown(0);
        G.run("sneak on");
        G.run("use");
        return p;
    }

    @Test
    void theDrainStopsAtHalfAHeart() {
        EntityPlayerMP p = active();
        p.func_70606_j(1.0F);
        G.run("tick 20");
        // Starting from 1.0, twenty ticks of drain stop at 0.5 instead of going lower.
        assertEquals(0.5F, p.func_110143_aJ(), 0.01);
    }

    @Test
    void deathEndsIt() {
        EntityPlayerMP p = active();
        assertTrue(Play.data(p).isFlamereaverActive());
        G.run("/kill");
        assertFalse(Play.data(p).isFlamereaverActive());
        assertEquals(200, Play.data(p).getFlamereaverCooldown());
    }
}
