/*
 * Checks that the renderers ClientSetup registers draw the mod's entities, and that the nunchaku's
 * item properties follow the client's spinning state. Four of the mod's entities are summoned and
 * checked in the draw list; the gate arrow must be present on the client yet draw nothing. Then a
 * nunchaku is held and its two spinning properties are read at rest, while sneaking after a hit,
 * and after letting go.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** ClientSetup's renderers draw the mod's entities and its item properties follow the client state. */
class ClientSetupTest {

    @Test
    void renderersAndItemProperties() {
        Launcher l = boot();
        int clone = added(l, "/summon customblight:shadow_clone 0.5 0 9");
        int wave = added(l, "/summon customblight:enuma_wave 0.5 1 4");
        int weapon = added(l, "/summon customblight:gate_weapon 0.5 1 5");
        int arrow = added(l, "/summon customblight:gate_arrow 0.5 1 6");
        l.run("tick 1");
        assertNotNull(drawn("model #" + clone + " customblight:textures/entity/flamereaver_mode.png"), drawn().toString());
        assertNotNull(drawn("quads 1 customblight:textures/entity/enuma_wave.png"), drawn().toString());
        assertNotNull(drawn(" thrown #" + weapon), drawn().toString());
        assertNotNull(mc().f_91073_.m_6815_(arrow));
        // The arrow exists in the client level, but no draw line carries its id.
        assertNull(drawn("#" + arrow), "gate arrows use the NoopRenderer");
        assertNotNull(mc().f_91073_.m_6815_(wave));

        l.run("/give Player customblight:nunchaku");
        l.run("tick 1");
        // Both spinning properties read 0.0 while the nunchaku is only held.
        assertNotNull(drawn("customblight:nunchaku swing 0.00 equip 0.00 customblight:spinning=0.0 customblight:spinning_2=0.0"), drawn().toString());
        int cow = added(l, "/summon minecraft:cow 0.5 0 2");
        l.run("tick 1");
        l.run("attack " + cow + " 5");
        l.run("sneak on");
        l.run("tick 2");
        // After the cow has been hit and the player has sneaked for two ticks, both properties
        // read 1.0.
        assertNotNull(drawn("customblight:spinning=1.0 customblight:spinning_2=1.0"), drawn().toString());
        l.run("sneak off");
        // Five ticks after sneaking stops, spinning is back to 0.0.
        l.run("tick 5");
        assertNotNull(drawn("customblight:spinning=0.0"), drawn().toString());
    }
}
