/*
 * Checks two kinds of server-to-client data through the shared game. A RED zombie's type must
 * appear on the client's entity. A CYAN zombie must curse the client player and show the overlay,
 * and after it dies the overlay's mob id returns to -1 and the overlay is gone.
 */
package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import net.minecraft.entity.EntityLivingBase;
import org.junit.jupiter.api.Test;

class ClientPacketsTest {
    @Test
    void blightSyncAndCameraLockReachTheClient() {
        // Resistance keeps the player alive through the RED and CYAN zombies.
        GAME.run("/effect Player minecraft:resistance 1000 4");
        GAME.run("/blightmob summon minecraft:zombie RED");
        int red = newest("minecraft:zombie");
        GAME.run("tick 1");
        assertEquals("RED", BlightDataCapability.getBlightType((EntityLivingBase) client(red)));
        GAME.run("/kill " + red);

        GAME.run("/blightmob summon minecraft:zombie CYAN");
        int cyan = newest("minecraft:zombie");
        IBlightData mine = BlightDataCapability.get(MC.field_71439_g);
        // Ticks one at a time until the client copy is cursed, for 40 ticks at most.
        for (int i = 0; i < 40 && !mine.isCyanCursed(); i++) GAME.run("tick 1");
        // The client and server player share one id, so the curse and the mob id refer to the same
        // player.
        assertEquals(MC.field_71439_g.func_145782_y(), GAME.player().func_145782_y());
        assertTrue(mine.isCyanCursed());
        assertEquals(cyan, CyanOverlay.cursingMobId);
        assertTrue(GAME.run("status").contains("HUD [hud] quads blightmob:textures/gui/cyan_curse.png"));
        GAME.run("/kill " + cyan);
        GAME.run("tick 100");
        assertEquals(-1, CyanOverlay.cursingMobId);
        assertNull(client(cyan));
        assertFalse(GAME.run("status").contains("cyan_curse.png"));
    }
}
