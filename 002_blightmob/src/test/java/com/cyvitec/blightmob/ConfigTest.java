/*
 * Checks that values edited in the TOML config file are read when the launcher boots. The test
 * writes the file before the boot and checks the static Config fields it fills. It then checks
 * that the file on disk now holds both the edited keys and the default ones. Summons afterwards
 * show that the spawn chance and the mob blacklist are in force. A last kill with the Gate Key
 * shows that turning off kill quotes leaves them out of the output.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.standin.Launcher;

class ConfigTest {
    @Test
    void editedValuesAreReadAtTheNextStart() throws Exception {
        Files.createDirectories(TestWorld.CONFIG.getParent());
        // The file is written before Launcher.boot, so the boot reads it; it leaves out keys such
        // as xpMax.
        Files.writeString(TestWorld.CONFIG, "[spawn]\nspawnChance = 1.0\nultraSpawnChance = 0.0\n[lists]\nmobBlacklist = [\"minecraft:zombie\"]\n[features]\nenableKillQuotes = false\n");
        Launcher l = Launcher.boot();
        assertEquals(1.0, Config.spawnChance);
        assertEquals(java.util.Set.of("minecraft:zombie"), Config.mobBlacklist);
        assertFalse(Config.enableKillQuotes);
        // missing keys were written back with their defaults, the edited ones kept
        String toml = Files.readString(TestWorld.CONFIG);
        assertTrue(toml.contains("spawnChance = 1.0") && toml.contains("xpMax = 900"), toml);
        // Deleted so that later boots do not pick up these edited values.
        Files.delete(TestWorld.CONFIG);

        l.run("/summon minecraft:cow 3 0 0");
        // The spawnChance of 1.0 from the file blights the cow, since only the zombie is on the
        // list.
        assertTrue(TestWorld.data(TestWorld.newest(l, Cow.class)).hasBlight(), "the cow is no longer blacklisted");
        l.run("/summon minecraft:zombie 3 0 3");
        assertFalse(TestWorld.data(TestWorld.newest(l, Zombie.class)).hasBlight(), "the zombie is blacklisted now");

        // enableKillQuotes=false: killing a blight with the Gate Key says no quote
        l.run("/give Player customblight:gate_key");
        Cow cow = TestWorld.newest(l, Cow.class);
        cow.m_6021_(1.5, 0, 0.5);
        // The cow is placed beside the player at 1 health, so one attack kills it.
        cow.m_21153_(1);
        l.run("tick 20");
        String out = l.run("attack " + cow.m_19879_());
        assertFalse(cow.m_6084_());
        assertTrue(out.contains("Blight Cow was slain by Player"), out);
        // A quote line would start with "Player: ", so its absence shows that quotes are turned
        // off.
        assertFalse(out.contains("Player: "), out);
    }
}
