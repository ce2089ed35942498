/*
 * Checks, through the draw list the client records, that blights are drawn with animated flames
 * that match the type the client has received. A RED and an ULTRA3 blight are summoned. After one
 * tick the plain and the ultra flame textures both appear. A second tick moves the flame one
 * animation frame further. Finally the RED mob is moved behind the camera, which drops its model
 * from the entity pass while the world pass still draws flames.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** BlightRenderHandler draws the animated flames (ultra textures for ULTRA types) once the client knows the type. */
class BlightFireRenderTest {

    @Test
    void flamesFollowTheClientType() {
        Launcher l = boot();
        l.run("/effect give Player minecraft:resistance 60 4");
        // added returns the lowest new entity id, so this id belongs to the RED blight and can be
        // looked up again later.
        int red = added(l, "/blightmob summon minecraft:zombie RED");
        l.run("/blightmob summon minecraft:zombie ULTRA3");
        l.run("tick 1");
        String fire = drawn("blightmob:textures/entity/blightfire3.png");
        assertNotNull(fire, drawn().toString());
        assertNotNull(drawn("customblight:textures/entity/ultrablightfire3.png"), drawn().toString());
        assertNull(drawn("blightfire1.png"));

        l.run("tick 1");
        String next = drawn("blightmob:textures/entity/blightfire3.png");
        // The regex keeps the number after " v " up to the dash, which is where the frame starts.
        // For example, a start of 0.25 on one tick and 0.28125 on the next differ by 1/32.
        float v0 = Float.parseFloat(fire.replaceAll(".* v ([0-9.]+)-.*", "$1"));
        float v1 = Float.parseFloat(next.replaceAll(".* v ([0-9.]+)-.*", "$1"));
        assertEquals(1f / 32, v1 - v0, 0.002f, "one of the 32 frames further");

        // Puts the RED mob 8 blocks toward negative z from the player, which the assertion below
        // treats as behind the camera.
        l.level().m_6815_(red).m_6034_(l.player().m_20185_(), l.player().m_20186_(), l.player().m_20189_() - 8);
        l.run("tick 1");
        assertNull(drawn("model #" + red), "behind the camera, out of the entity pass");
        assertNotNull(drawn("blightmob:textures/entity/blightfire3.png"), "the world pass still draws its flames");
    }
}
