/*
 * Sends each of the mod's packets over BlightNetwork.CHANNEL and checks the state it sets on the
 * receiving side. A WHITE blight is summoned first. The test then checks the WHITE stack counter,
 * and that the CYAN camera lock turns the player toward the mob, an effect the server sees as
 * well. It also checks the Flamereaver and Enuma Elish data on the client, and a SpinningPacket
 * sent to the server that sets the nunchaku capability.
 */
package com.cyvitec.blightmob;

import static com.cyvitec.blightmob.ClientTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.nunchaku.NunchakuCapability;
import com.cyvitec.blightmob.nunchaku.SpinningPacket;

import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;

/** Each packet crosses the channel as bytes and changes the client's (or server's) state. */
class ClientPacketsTest {

    @Test
    void packetsReachTheirSide() {
        Launcher l = boot();
        int mob = added(l, "/blightmob summon minecraft:zombie WHITE");
        l.run("tick 1");
        assertEquals("WHITE", clientData(mob).getBlightType());

        // The stack value arrives at the static counter that WhiteStackOverlay draws from.
        send(l, new WhiteStackPacket(4));
        l.run("tick 1");
        assertEquals(4, WhiteStackOverlay.currentStack);

        // Places the mob 3 blocks along positive x from the player. In Minecraft's yaw a yaw of
        // -90 faces positive x, so the locked camera must turn to -90.
        l.level().m_6815_(mob).m_6034_(l.player().m_20185_() + 3, l.player().m_20186_(), l.player().m_20189_());
        send(l, new CameraLockPacket(mob));
        l.run("tick 1");
        int self = l.player().m_19879_();
        assertTrue(clientData(self).isCyanCursed());
        assertEquals(mob, CyanOverlay.cursingMobId);
        assertEquals(-90f, mc().f_91074_.m_146908_(), 0.5f);
        assertEquals(-90f, l.player().m_146908_(), 0.5f, "the turned view reaches the server");
        // An id of -1 releases the lock, which clears the curse flag and resets the cursing mob
        // id.
        send(l, new CameraLockPacket(-1));
        l.run("tick 1");
        assertFalse(clientData(self).isCyanCursed());
        assertEquals(-1, CyanOverlay.cursingMobId);

        send(l, new FlamereaverPacket(self, true));
        // Of the values in this packet, only the kill points (12) and the stored damage (42.25)
        // are checked after the tick.
        send(l, new EnumaElishSyncPacket(self, 12, 30.5f, false, 0, 0f, 0f, 0, 42.25f, 3f));
        l.run("tick 1");
        assertTrue(clientData(self).isFlamereaverActive());
        assertEquals(12, clientData(self).getEaKillPoints());
        assertEquals(42.25f, clientData(self).getEaStoredDamage());

        // This packet goes from client to server, unlike the ones above.
        BlightNetwork.CHANNEL.sendToServer(new SpinningPacket(true));
        l.run("tick 1");
        assertTrue(l.player().getCapability(NunchakuCapability.NUNCHAKU_COMBO).map(c -> c.isSpinning()).orElse(false));
    }
}
