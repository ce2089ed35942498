/*
 * Uses the gate key for 30 ticks, then reads the status output. Six gate visuals must appear, each
 * at height 2.00, plus a gate weapon item; one tick later the visuals are gone.
 */
package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GateBabylonTest {
    @Test
    void usingTheGateKeyDrawsTheSixGatesAndTheShots() {
        GAME.run("/give Player customblight:gate_key");
        GAME.run("use 30");
        String s = GAME.run("status");
        // A limit of -1 keeps trailing empty pieces, so the number of pieces minus 1 is the exact
        // count of matches.
        assertEquals(6, s.split("HUD \\[world\\] item customblight:gate_babylon_visual", -1).length - 1, s);
        assertEquals(6, s.split("gate_babylon_visual at \\S+ 2\\.00 ", -1).length - 1, s); // where the shots start: 2 above the feet
        assertTrue(s.matches("(?s).*HUD \\[\\d+ customblight:gate_weapon\\] item \\S+.*"), s);
        GAME.run("tick 1");
        assertFalse(GAME.run("status").contains("gate_babylon_visual"));
    }
}
