/*
 * Checks that killing a Blight or a boss with the Gate Key makes the player say one of three lines
 * in chat, and that killing a plain mob says nothing. killWithKey equips the key, adds Strength at
 * amplifier 200 for a one-hit kill, moves the target 2.5 blocks ahead and returns the attack's
 * output.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class KillQuoteTest {
    static final Launcher G = Play.boot();

    static String killWithKey(EntityLivingBase m) {
        EntityPlayerMP p = G.player();
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.GATE_KEY));
        p.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 100, 200));
        m.func_70634_a(0.5, 4, 2.5);
        G.run("tick 10");
        return G.run("attack " + m.func_145782_y());
    }

    @Test
    void killingABlightWithTheGateKeyQuotes() {
        Play.reset(G);
        Play.creative(G, true);
        String out = killWithKey(Play.summon(G, "/blightmob summon minecraft:zombie GREEN"));
        assertTrue(out.matches("(?s).*\\[Chat\\] Player: (Know your place\\.|You were not worthy of my treasures\\.|Fall before the Gate\\.).*"), out);
        assertFalse(killWithKey(Play.summon(G, "/summon minecraft:cow")).contains("Player: "), "a plain mob: no quote");
        // The wither counts as a boss through bossList, not as a Blight.
        assertTrue(killWithKey(Play.summon(G, "/summon minecraft:wither")).contains("Player: "), "a boss from bossList");
    }
}
