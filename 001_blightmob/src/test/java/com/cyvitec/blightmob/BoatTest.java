/*
 * Checks that a plain zombie boards a boat near it, while a Blight zombie moved onto the same boat
 * stays unmounted and the boat is destroyed.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class BoatTest {
    static final Launcher G = Play.boot();

    @Test
    void aBlightMobCannotBoardABoatAndBreaksIt() {
        Play.reset(G);
        Play.creative(G, true);
        Entity boat = Play.summon(G, "/summon minecraft:boat ~ ~ ~8");
        EntityLivingBase plain = Play.summon(G, "/summon minecraft:zombie ~ ~ ~8");
        G.run("tick 2");
        assertSame(boat, plain.func_184187_bx(), "a plain zombie boards");
        // The plain zombie is dismounted and removed so the boat is free for the Blight.
        plain.func_184210_p(); plain.func_70106_y();
        G.run("/blightmob summon minecraft:zombie BLUE");
        EntityLivingBase blight = Play.newest(G, "minecraft:zombie");
        blight.func_70634_a(boat.field_70165_t, boat.field_70163_u, boat.field_70161_v);
        G.run("tick 2");
        assertNull(blight.func_184187_bx());
        assertTrue(boat.field_70128_L, "the boat is destroyed");
    }
}
