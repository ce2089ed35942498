/*
 * Boots a game of its own with an edited config and checks what it reads. That config blacklists
 * every named type except CYAN, leaves the whitelist empty and turns weapons off. An empty
 * whitelist is reset to its defaults and written back to config/customblight.cfg. With weapons
 * off, neither the nunchaku nor the gate key is registered and the Flamereaver cooldown is not
 * counted down.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void anEditedConfigIsReadAtTheNextStart() throws Exception {
        Launcher g = Play.boot("spawn {", "    D:spawnChance=1.0", "}", "lists {",
                "    S:blightTypeBlacklist <", "        BLUE", "        PURPLE", "        RED", "        BLACK", "        WHITE", "        ORANGE", "        GREEN", "     >",
                "    S:mobWhitelist <", "     >", "}", "features {", "    B:enableWeapons=false", "}");
        assertEquals(1.0, Config.spawnChance);
        assertFalse(Config.enableWeapons);
        assertTrue(Config.mobWhitelist.contains("lycanitesmobs:afrit"), "an empty whitelist is reset to the defaults");
        assertTrue(new String(Files.readAllBytes(Paths.get("config/customblight.cfg"))).contains("lycanitesmobs:afrit"));
        assertNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("customblight:nunchaku")), "no weapons");
        assertTrue(g.run("/give @p customblight:gate_key").contains("no such item"));
        Play.creative(g, true);
        Play.data(g.player()).setFlamereaverCooldown(5);
        g.run("tick 1");
        // The cooldown of 5 is unchanged after a tick.
        assertEquals(5, Play.data(g.player()).getFlamereaverCooldown(), "no FlamereaverHandler counts it down");
        EntityLivingBase zombie = Play.summon(g, "/summon minecraft:zombie");
        // With spawnChance 1.0 the zombie blights, and seven blacklisted types leave it only CYAN.
        assertEquals("CYAN", Play.data(zombie).getBlightType(), "the only type left");
    }
}
