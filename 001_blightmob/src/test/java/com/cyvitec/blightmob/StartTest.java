/*
 * Boots the game with the console output captured. Checks the registration lines and their counts,
 * then reads the config file the mod wrote and checks that status reports the player.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startPrintsWhatRegisteredAndWritesTheDefaultConfig() throws Exception {
        // With no lines given, Play.boot deletes the config file, so the file read below is the
        // default the mod writes while booting.
        Launcher g = Play.boot();
        String log = Play.bootLog;
        // The whole list is matched as one substring, so both the order and the count must match
        // exactly.
        assertTrue(log.contains("Registered items of customblight (7): customblight:blight_core, customblight:inverted_spear, customblight:nunchaku, customblight:gate_key, customblight:dawnmaker, customblight:flamereaver_test, customblight:gate_babylon_visual"), log);
        assertTrue(log.contains("Registered enchantments of customblight (4)"), log);
        assertTrue(log.contains("Registered entities of customblight (3): customblight:blight_fire, customblight:gate_arrow, customblight:gate_weapon"), log);
        assertTrue(log.contains("Registered packets on channel customblight (6)"), log);
        assertTrue(log.contains("Registered potions of customblight (1): customblight:flamereaver_mode"), log);
        assertTrue(log.contains("Registered commands (1): blightmob"), log);
        String cfg = new String(Files.readAllBytes(Paths.get("config/customblight.cfg")));
        assertTrue(cfg.contains("D:spawnChance=0.01") && cfg.contains("I:xpMin=500") && cfg.contains("minecraft:cow") && cfg.contains("B:enableWeapons=true"), cfg);
        assertTrue(g.run("status").contains("Player #"));
    }
}
