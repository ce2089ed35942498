/*
 * Tests the Blight Core throw. A use spawns a fireball of power 10 owned by the player and uses up
 * one core outside creative, and the item burns for 40000 ticks. A second test aims straight down,
 * so the player's own fireball kills them, and checks the Self Destruct announcement.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.item.ItemStack;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class BlightCoreTest {
    static final Launcher G = Play.boot();

    @Test
    void rightClickThrowsAPowerTenFireballAndUsesOneCore() {
        EntityPlayerMP p = Play.reset(G);
        G.run("/give @p customblight:blight_core 3");
        G.run("look 0 -30");
        G.run("use");
        EntityLargeFireball ball = Play.newest(G, "minecraft:fireball");
        assertNotNull(ball);
        assertEquals(10, ball.field_92057_e);
        assertSame(p, ball.field_70235_a);
        assertEquals(2, p.func_184614_ca().func_190916_E());
        Play.creative(G, true);
        G.run("use");
        // The stack stays at 2, as it was after the first throw, so creative use takes nothing.
        assertEquals(2, p.func_184614_ca().func_190916_E(), "creative keeps the core");
        assertEquals(40000, ModItems.BLIGHT_CORE.getItemBurnTime(new ItemStack(ModItems.BLIGHT_CORE)));
    }

    @Test
    void dyingByOnesOwnFireballAnnouncesSelfDestruct() {
        Play.reset(G);
        G.run("/give @p customblight:blight_core 1");
        // Pitch 90 aims at the player's feet, so the fireball explodes on them within the 5 ticks
        // that follow.
        G.run("look 0 90");
        String out = G.run("use") + G.run("tick 5");
        assertTrue(out.contains("Player died (explosion)"), out);
        assertTrue(out.contains("Player has completed the challenge [Self Destruct]"), out);
        assertTrue(out.contains("Die by your own Blight Core fireball"), out);
    }
}
