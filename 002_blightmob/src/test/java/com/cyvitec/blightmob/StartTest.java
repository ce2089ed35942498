/*
 * Boots with the default config while capturing standard output, then checks the startup log: six
 * items by name, counts for entity types, enchantments, effects, sounds and packets, and the two
 * commands. It then reads back the config file the boot wrote.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startPrintsWhatRegisteredAndWritesTheConfig() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        // Output is restored in finally so a failing boot leaves System.out as it was; null makes
        // boot delete any old config first.
        try { TestWorld.boot(null); } finally { System.setOut(out); }
        String log = buf.toString();
        assertTrue(log.contains("customblight: 6 items: customblight:blight_core, customblight:inverted_spear, customblight:nunchaku, customblight:gate_key, customblight:dawnmaker, customblight:enuma_elish"), log);
        assertTrue(log.contains("customblight: 5 entity_types"), log);
        assertTrue(log.contains("customblight: 7 enchantments"), log);
        assertTrue(log.contains("customblight: 2 mob_effects: customblight:flamereaver_mode, customblight:armor_breaking"), log);
        assertTrue(log.contains("customblight: 3 sound_events"), log);
        assertTrue(log.contains("channel customblight:main: 7 packets"), log);
        assertTrue(log.contains("commands: 2: /blightmob, /enumacharge"), log);
        // The file was deleted before the boot, so these defaults were written by it.
        String toml = Files.readString(TestWorld.CONFIG);
        assertTrue(toml.contains("spawnChance = 0.01"), toml);
        assertTrue(toml.contains("enableKillQuotes = true"), toml);
        assertTrue(toml.contains("\"minecraft:cow\""), toml);
    }
}
