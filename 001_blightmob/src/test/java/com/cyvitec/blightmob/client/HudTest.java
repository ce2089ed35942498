/*
 * Drives a client session through ClientPlay's GAME commands and checks HUD lines for three
 * overlays in turn: a WHITE blight's stack counter and warning, the CYAN curse icon, and the
 * Flamereaver overlay from a sneaking Dawnmaker use. Each stage waits with tickUntil for a marker
 * substring, then asserts the full line.
 */
package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.resources.I18n;
import org.junit.jupiter.api.Test;

class HudTest {
    @Test
    void whiteStacksCyanCurseAndFlamereaverAreDrawnOnTheHud() {
        // Resistance at amplifier 4 keeps the player alive through the 800-tick wait for the WHITE
        // warning.
        GAME.run("/effect Player minecraft:resistance 1000 4");
        GAME.run("/blightmob summon minecraft:zombie WHITE");
        int white = newest("minecraft:zombie");
        // tickUntil gets a tick budget and a substring; the returned status text is the assertion
        // message when a check fails.
        String s = tickUntil(200, "HUD [hud] text \"\u2620 ");
        assertTrue(s.contains("HUD [hud] text \"\u2620 1/13\" color=ffffffff"), s);
        s = tickUntil(800, "better RUN NOW");
        assertTrue(s.contains("HUD [hud] text \"The mob adapted to your existence, better RUN NOW\" color=ffff5555"), s);
        // Killing the WHITE mob by its id ends that stage before the CYAN mob is summoned.
        GAME.run("/kill " + white);

        GAME.run("/blightmob summon minecraft:zombie CYAN");
        int cyan = newest("minecraft:zombie");
        s = tickUntil(40, "cyan_curse.png");
        assertTrue(s.contains("HUD [hud] quads blightmob:textures/gui/cyan_curse.png x1"), s);
        GAME.run("/kill " + cyan);

        GAME.run("/give Player customblight:dawnmaker");
        GAME.run("sneak on");
        GAME.run("use 1");
        s = tickUntil(20, "flamereaver_gui.png");
        assertTrue(s.contains("HUD [hud] quads customblight:textures/gui/flamereaver_gui.png x1"), s);
        // The expected text comes from I18n, so this check follows the language file rather than a
        // fixed string.
        assertTrue(s.contains("HUD [hud] text \"" + I18n.func_135052_a("customblight.flamereaver.active_text") + "\""), s);
    }
}
