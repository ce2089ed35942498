/*
 * Tests how joining mobs become Blights under a config with spawnChance 1.0. In that config the
 * blacklist removes the minecraft namespace, the whitelist brings the zombie back, and CYAN is
 * removed from the types. The tests check the rolled type, the fire entity tied to the mob, and
 * the stat boost that lands a few ticks later. They also check that a saved and reloaded mob keeps
 * its earlier outcome, plain or Blight, instead of being rolled again; reload is shared by those
 * last two tests.
 */
package com.cyvitec.blightmob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class BlightingTest {
    // every mob blights; "minecraft:*" blacklists the namespace, the whitelist brings the zombie back
    static final Launcher G = Play.boot("spawn {", "    D:spawnChance=1.0", "}", "lists {",
            "    S:mobBlacklist <", "        minecraft:*", "     >", "    S:mobWhitelist <", "        minecraft:zombie", "     >",
            "    S:blightTypeBlacklist <", "        CYAN", "     >", "}");

    @Test
    void aJoiningZombieBecomesBlightWithFireAndStats() {
        Play.creative(G, true);
        EntityLivingBase z = Play.summon(G, "/summon minecraft:zombie ~ ~ ~5");
        String type = Play.data(z).getBlightType();
        // CYAN is absent from this list because the config blacklists it.
        assertTrue(Arrays.asList("BLUE", "PURPLE", "RED", "BLACK", "WHITE", "ORANGE", "GREEN").contains(type), type);
        // Right after the summon the max health is still the zombie's base 20.
        assertEquals(20.0F, z.func_110138_aP(), "stats wait 2 ticks");
        assertTrue(G.world().field_72996_f.stream().anyMatch(e -> e instanceof com.cyvitec.blightmob.entity.EntityBlightFire && ((com.cyvitec.blightmob.entity.EntityBlightFire) e).getParent() == z));
        G.run("tick 5");
        // Health multiplier by type: WHITE 6, BLACK 5, RED, ORANGE and GREEN 4, BLUE and PURPLE 3.
        double mult = type.equals("WHITE") ? 6 : type.equals("BLACK") ? 5 : type.equals("RED") || type.equals("ORANGE") || type.equals("GREEN") ? 4 : 3;
        // The boosted max health has a floor of 75: a BLUE zombie gets max(20 x 3, 75) = 75, and a
        // WHITE one gets max(120, 75) = 120.
        assertEquals(Math.max(20 * mult, 75), z.func_110138_aP(), 0.01);
        assertEquals(z.func_110138_aP(), z.func_110143_aJ(), 0.01, "healed to full");
        assertNotEquals(0.23, z.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b(), 1e-6);
    }

    @Test
    void blacklistedNamespaceStaysPlain() {
        EntityLivingBase cow = Play.summon(G, "/summon minecraft:cow ~3 ~ ~");
        assertFalse(Play.data(cow).hasBlight());
    }

    /** Saves the mob, removes it and loads it back into the world, as a chunk reload does. */
    static Entity reload(Entity z) {
        NBTTagCompound saved = new NBTTagCompound();
        assertTrue(z.func_184198_c(saved));
        z.func_70106_y();
        // Two ticks pass between removing the mob and adding its copy back, as when a chunk
        // unloads and reloads.
        G.run("tick 2");
        Entity back = EntityList.func_75615_a(saved, G.world());
        G.world().func_72838_d(back);
        return back;
    }

    @Test
    void aReloadedPlainMobIsNotRolledAgain() {
        // Chance 0 keeps this zombie plain. The finally block restores 1.0 even if summon throws,
        // so the shared config still holds for later tests.
        Config.spawnChance = 0;
        EntityLivingBase z;
        try { z = Play.summon(G, "/summon minecraft:zombie ~ ~ ~8"); } finally { Config.spawnChance = 1.0; }
        assertFalse(Play.data(z).hasBlight());
        Entity back = reload(z);
        assertFalse(Play.data(back).hasBlight());
    }

    @Test
    void aReloadedBlightKeepsItsTypeAndGetsItsFireBack() {
        Play.creative(G, true);
        EntityLivingBase z = Play.summon(G, "/summon minecraft:zombie ~ ~ ~-5");
        // Three ticks let the delayed stats land before the mob is saved.
        G.run("tick 3");
        String type = Play.data(z).getBlightType();
        Entity back = reload(z);
        assertEquals(type, Play.data(back).getBlightType());
        assertTrue(G.world().field_72996_f.stream().anyMatch(e -> e instanceof com.cyvitec.blightmob.entity.EntityBlightFire && ((com.cyvitec.blightmob.entity.EntityBlightFire) e).getParent() == back));
    }
}
