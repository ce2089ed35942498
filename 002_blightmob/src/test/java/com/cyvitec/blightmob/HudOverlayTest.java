/*
 * Checks the two HUD overlays through the draw list. A WHITE blight raises WhiteStackOverlay's
 * counter until it reaches 13. Along the way the text colour changes and, at the top, a warning
 * appears. Once the mob is dead, that warning fades over time measured from lastHitTime. A CYAN
 * blight draws the curse texture over the whole screen at 0.85 alpha, and after its death the
 * overlay fades out.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** The WHITE stack counter and the CYAN curse overlay, as the HUD draws them in play. */
class HudOverlayTest {

    /**
     * Ticks one at a time, at most 400 times, until the counter reaches the stack; the assertion
     * fails if it never gets there.
     */
    private static void tickUntilStack(Launcher l, int stack) {
        for (int i = 0; i < 400 && WhiteStackOverlay.currentStack < stack; i++) l.run("tick 1");
        assertEquals(stack, WhiteStackOverlay.currentStack);
    }

    @Test
    void whiteStacksCountColourWarnAndFade() {
        Launcher l = boot();
        l.run("/effect give Player minecraft:resistance 1000 4");
        l.run("/blightmob summon minecraft:zombie WHITE");
        tickUntilStack(l, 1);
        // The counter is drawn as stack/13, and the text colour changes at 7 and again at 10.
        assertNotNull(drawn("text \"☠ 1/13\" #ffffffff"), drawn().toString());
        tickUntilStack(l, 7);
        assertNotNull(drawn("text \"☠ 7/13\" #ffffaa00"), drawn().toString());
        tickUntilStack(l, 10);
        assertNotNull(drawn("text \"☠ 10/13\" #ffff5555"), drawn().toString());
        tickUntilStack(l, 13);
        assertNotNull(drawn("text \"The mob adapted to your existence, better RUN NOW\" #ffff5555"), drawn().toString());

        l.run("/kill @e[type=minecraft:zombie]");
        // lastHitTime is moved 5.1 s into the past, so the fade starts without waiting in real
        // time.
        WhiteStackOverlay.lastHitTime = System.currentTimeMillis() - 5100;
        l.run("tick 1");
        String fading = drawn("The mob adapted");
        assertNotNull(fading, "still drawn while it fades");
        // The two hex digits after " #" are the alpha byte of the ARGB colour; for example, e6 is
        // 230, the highest value this check allows.
        int alpha = Integer.parseInt(fading.replaceAll(".*\" #(..).*", "$1"), 16);
        assertTrue(alpha <= 0xE6, fading);
        // At 6.5 s since the last hit, the warning is no longer drawn.
        WhiteStackOverlay.lastHitTime = System.currentTimeMillis() - 6500;
        l.run("tick 1");
        assertNull(drawn("The mob adapted"));
    }

    @Test
    void cyanCurseFadesInAndOut() {
        Launcher l = boot();
        l.run("/effect give Player minecraft:resistance 1000 4");
        l.run("/blightmob summon minecraft:zombie CYAN");
        l.run("tick 25");
        String in = drawn("blightmob:textures/gui/cyan_curse.png");
        assertNotNull(in, drawn().toString());
        // 0.85 is the full alpha, and the texture covers the whole screen from (0,0) to (960,540).
        assertTrue(in.contains("alpha 0.85") && in.contains("over (0,0)-(960,540)"), in);

        l.run("/kill @e[type=minecraft:zombie]");
        l.run("tick 10");
        String out = drawn("blightmob:textures/gui/cyan_curse.png");
        assertNotNull(out);
        // Ten ticks after the kill the alpha has dropped below 0.85, and 70 ticks later the
        // overlay is gone.
        assertTrue(Float.parseFloat(out.replaceAll(".* alpha ([0-9.]+) .*", "$1")) < 0.85f, out);
        l.run("tick 70");
        assertNull(drawn("cyan_curse"));
    }
}
