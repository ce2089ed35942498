/*
 * Checks the nunchaku's spin without RLCombat, InventoryHUD+ and PotionCore: the mod's own attack
 * path starts the spin, deals damage while it runs and ends it. It also confirms that
 * InventoryHUD+ classes cannot be loaded here.
 */
package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.integration.RLCombatCompat;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import org.junit.jupiter.api.Test;

// Runs without RLCombat, InventoryHUD+ and PotionCore on the class path
class NunchakuClientWithoutModsTest {
    @Test
    void holdingAttackWithTheNunchakuSpinsAndHitsThroughTheModsOwnPath() {
        // Guards the premise: with RLCombat present, the hits would go through the compat path
        // instead.
        assertFalse(RLCombatCompat.isLoaded());
        GAME.run("/give Player customblight:nunchaku");
        int cow = summon("/summon minecraft:cow ~ ~ ~2.5");
        // One tick lets the summoned cow exist client-side before GAME.entity reads it.
        GAME.run("tick 1");
        EntityLivingBase target = (EntityLivingBase) GAME.entity(cow);
        float health = target.func_110143_aJ();
        GAME.run("attack " + cow + " 30");
        // The opening attack only starts the spin, so health is still unchanged right after it.
        assertEquals(health, target.func_110143_aJ());
        GAME.run("tick 10");
        IBlightData server = BlightDataCapability.get(GAME.player());
        assertTrue(server.isNunchakuSpinning());
        // Ten ticks later the spin has already dealt damage through the mod's own path.
        assertTrue(target.func_110143_aJ() < health);
        assertTrue(GAME.run("status").contains("HUD [hand] hand item customblight:nunchaku swing=0.00"));
        ItemStack held = MC.field_71439_g.func_184614_ca();
        // The item's "spinning" property reads 1.0 while the server data says the spin runs.
        assertEquals(1.0F, held.func_77973_b().func_185045_a(new ResourceLocation("customblight", "spinning"))
                .func_185085_a(held, MC.field_71441_e, MC.field_71439_g));
        GAME.run("tick 25");
        // After 35 ticks in all the spin has stopped.
        assertFalse(server.isNunchakuSpinning());
    }

    @Test
    void withoutInventoryHudNothingIsRegistered() {
        assertFalse(Loader.isModLoaded("inventoryhud"));
        assertThrows(ClassNotFoundException.class, () -> Class.forName("dlovin.inventoryhud.utils.potions.PotionUtils"));
    }
}
