/*
 * Views the player from outside and follows the player's skin and flame lines in the status
 * output. It checks the default skin, then activates the dawnmaker by sneaking and using it, then
 * waits up to 600 ticks for the effect to end and the default look to return.
 */
package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FlamereaverLookTest {
    @Test
    void anActivePlayerBurnsAndWearsTheFlamereaverSkinUntilItEnds() {
        MC.field_71474_y.field_74320_O = 1; // F5: the player sees themselves
        int me = GAME.player().func_145782_y();
        GAME.run("tick 1");
        assertTrue(GAME.run("status").contains("HUD [" + me + " Player] skin minecraft:textures/entity/steve.png"));
        // The item is given, and use happens while sneaking, for 1 tick.
        GAME.run("/give Player customblight:dawnmaker");
        GAME.run("sneak on");
        GAME.run("use 1");
        String s = GAME.run("status");
        assertTrue(s.contains("HUD [" + me + " Player] skin customblight:textures/entity/flamereaver_mode.png"), s);
        assertTrue(s.contains("HUD [" + me + " Player] quads customblight:textures/entity/flamereaverblightfire.png"), s);
        s = tickUntil(600, "skin minecraft:textures/entity/steve.png");
        assertTrue(s.contains("HUD [" + me + " Player] skin minecraft:textures/entity/steve.png"), s);
        assertFalse(s.contains("flamereaverblightfire.png"), s);
    }
}
