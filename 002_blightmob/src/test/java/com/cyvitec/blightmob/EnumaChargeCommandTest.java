/*
 * Runs the /enumacharge command in its four forms: bare, reset, with a player name, and with a
 * player name and reset. It checks the Enuma Elish gauge stored in the player's blight data each
 * time. The test also checks the error for an unknown player, and that without permission the
 * command cannot be parsed and leaves the gauge unchanged.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraftforge.standin.Launcher;

class EnumaChargeCommandTest {
    @Test
    void chargesAndResetsTheGauge() {
        // With no config text, the launcher boots with the default values.
        Launcher l = TestWorld.boot(null);
        IBlightData d = TestWorld.data(l.player());
        String out = l.run("/enumacharge");
        assertTrue(out.contains("[EA] Enuma Elish fully charged for Player — Right Click to activate!"), out);
        // A full charge sets both kill and damage points to 50, the maximum that the reset message
        // shows as 0/50.
        assertEquals(50, d.getEaKillPoints());
        assertEquals(50f, d.getEaDamagePoints());
        assertTrue(d.isEaEnergyReady());
        assertTrue(l.run("/enumacharge reset").contains("[EA] Energy reset to 0/50 for Player"));
        assertEquals(0, d.getEaKillPoints());
        assertFalse(d.isEaEnergyReady());
        l.run("/enumacharge Player");
        assertTrue(d.isEaEnergyReady());
        l.run("/enumacharge Player reset");
        assertEquals(0f, d.getEaDamagePoints());
        assertTrue(l.run("/enumacharge Nobody").contains("No player was found"));

        // At permission level 0 the command cannot be seen, so it is reported as unknown and the
        // reset gauge stays empty.
        l.server().m_6846_().setPermissionLevel(l.player().m_20148_(), 0);
        out = l.run("/enumacharge");
        assertTrue(out.contains("Unknown or incomplete command"), out);
        assertFalse(d.isEaEnergyReady());
    }
}
