package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
        assertTrue(s.contains("HUD [" + mob + " minecraft:zombie] quads blightmob:textures/entity/blightfire3.png"), s);
        assertTrue(s.contains("HUD [" + fire + " customblight:blight_fire] quads blightmob:textures/entity/blightfire3.png"), s);

        Path cfg = Paths.get("config/customblight.cfg");
        Files.write(cfg, new String(Files.readAllBytes(cfg), "UTF-8").replace("renderBlightFire=true", "renderBlightFire=false").getBytes("UTF-8"));
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("customblight"));
        GAME.run("tick 1");
        s = GAME.run("status");
        assertFalse(s.contains("HUD [" + fire + " "), s);
        assertTrue(s.contains("HUD [" + mob + " minecraft:zombie] quads"), s);
    }
}
