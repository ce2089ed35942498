/*
 * Checks how the player looks while Flamereaver is active. Sneaking and using the Dawnmaker turns
 * the mode on. In first person only the held item and its active property are drawn, with no
 * flames. In third person the player model uses the Flamereaver texture and the Flamereaver fire.
 * Four hundred ticks later the plain skin is back and the flames are gone.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.CameraType;
import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** A Flamereaver player wears the Flamereaver skin and flames while active, and the plain skin after. */
class FlamereaverLooksTest {

    @Test
    void skinAndFlamesWhileActive() {
        Launcher l = boot();
        int self = l.player().m_19879_();
        // Resistance keeps the player alive across the 400 ticks this test runs.
        l.run("/effect give Player minecraft:resistance 1000 4");
        l.run("/give Player customblight:dawnmaker");
        // Sneaking during the use is what starts the mode here.
        l.run("sneak on");
        l.run("use 2");
        l.run("sneak off");
        l.run("tick 1");
        assertNotNull(drawn("customblight:dawnmaker swing"), drawn().toString());
        assertNotNull(drawn("customblight:flamereaver_active=1.0"), drawn().toString());
        // In first person, no Flamereaver flames are drawn on the player's own figure.
        assertNull(drawn("flamereaverblightfire"), "no flames on your own figure in first person");

        // The player model is only drawn in third person.
        mc().f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        l.run("tick 1");
        assertNotNull(drawn("model #" + self + " customblight:textures/entity/flamereaver_mode.png"), drawn().toString());
        assertNotNull(drawn("blightmob:textures/entity/flamereaverblightfire.png"), drawn().toString());

        // After 400 ticks the mode has ended, so the default skin is drawn again.
        l.run("tick 400");
        assertNotNull(drawn("model #" + self + " minecraft:textures/entity/player/wide/steve.png"), drawn().toString());
        assertNull(drawn("flamereaverblightfire"));
        // The camera type lives on the shared Minecraft options, so it is set back for the tests
        // that follow.
        mc().f_91066_.m_92157_(CameraType.FIRST_PERSON);
    }
}
