/*
 * Attacks a cow once with an empty hand, then holds attack for 10 ticks with the nunchaku, and
 * reads the drawn main-hand lines: the fist must show neither swing 0.00 nor equip 0.00, and the
 * nunchaku must show both.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** The first-person Nunchaku hand is drawn without the swing and the cooldown dip a plain hit shows. */
class NunchakuHandTest {

    @Test
    void nunchakuHandHasNoSwing() {
        Launcher l = boot();
        int cow = added(l, "/summon minecraft:cow 0.5 0 2");
        l.run("tick 1");
        l.run("attack " + cow);
        l.run("tick 1");
        String fist = drawn("hand main_hand empty");
        assertNotNull(fist, drawn().toString());
        // A normal hit does change those values, so the 0.00 match below means something.
        assertFalse(fist.contains("swing 0.00") || fist.contains("equip 0.00"), fist);

        l.run("/give Player customblight:nunchaku");
        l.run("attack " + cow + " 10");
        l.run("tick 10");
        assertNotNull(drawn("hand main_hand customblight:nunchaku swing 0.00 equip 0.00"), drawn().toString());
    }
}
