/*
 * Reads the client's drawing through the status command's "HUD" lines. One test checks that a RED
 * blight's flames are drawn on both the mob and its fire entity. It then turns renderBlightFire
 * off in the config file and posts the config-changed event; after that the fire entity is not
 * drawn, but the mob still is. The other test checks that the mob's flames are placed at its
 * position relative to the viewing player.
 */
package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import org.junit.jupiter.api.Test;

class BlightFireClientTest {
    @Test
    void theSyncedTypeIsDrawnAsFlamesUnlessTheConfigTurnsThemOff() throws Exception {
        GAME.run("/blightmob summon minecraft:zombie RED");
        int mob = newest("minecraft:zombie"), fire = newest("customblight:blight_fire");
        GAME.run("tick 2");
        String s = GAME.run("status");
        // For RED, both the mob and its fire entity use the texture blightfire3.png.
        assertTrue(s.contains("HUD [" + mob + " minecraft:zombie] quads blightmob:textures/entity/blightfire3.png"), s);
        assertTrue(s.contains("HUD [" + fire + " customblight:blight_fire] quads blightmob:textures/entity/blightfire3.png"), s);

        Path cfg = Paths.get("config/customblight.cfg");
        // This only works if the default file contains exactly "renderBlightFire=true"; otherwise
        // replace changes nothing.
        Files.write(cfg, new String(Files.readAllBytes(cfg), "UTF-8").replace("renderBlightFire=true", "renderBlightFire=false").getBytes("UTF-8"));
        // Posting the event for "customblight" is what makes the edited file take effect without
        // rebooting.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("customblight"));
        GAME.run("tick 1");
        s = GAME.run("status");
        assertFalse(s.contains("HUD [" + fire + " "), s);
        assertTrue(s.contains("HUD [" + mob + " minecraft:zombie] quads"), s);
    }

    @Test
    void theMobsFlamesAreDrawnWhereItStands() {
        GAME.run("/blightmob summon minecraft:zombie BLUE");
        int mob = newest("minecraft:zombie");
        // Puts the mob 2 along x and 3 along z from the player, at the player's height.
        GAME.entity(mob).func_70634_a(GAME.player().field_70165_t + 2, GAME.player().field_70163_u, GAME.player().field_70161_v + 3);
        GAME.run("tick 1");
        String s = GAME.run("status");
        // The three groups after "at" are the offsets from the viewer. Here they should be about
        // 2, 0 and 3.
        Matcher m = Pattern.compile("HUD \\[" + mob + " minecraft:zombie\\] quads .* at (\\S+) (\\S+) (\\S+)").matcher(s);
        assertTrue(m.find(), s);
        Entity me = MC.field_71439_g, it = client(mob);
        assertEquals(it.field_70165_t - me.field_70165_t, Double.parseDouble(m.group(1)), 0.1, s);
        assertEquals(it.field_70163_u - me.field_70163_u, Double.parseDouble(m.group(2)), 0.1, s);
        assertEquals(it.field_70161_v - me.field_70161_v, Double.parseDouble(m.group(3)), 0.1, s);
        // GAME is shared by the client tests, so the mob is removed.
        GAME.run("/kill " + mob);
    }
}
