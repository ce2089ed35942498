/*
 * Checks nunchaku hits when RLCombat and InventoryHUD+ are loaded. Static handlers on the Forge
 * bus log each RLCombat damage ratio and whether the nunchaku attack was ready and whether the
 * attack event was cancelled. The test then asserts that the first hit only starts the spin and
 * later hits carry the expected modifiers.
 */
package com.cyvitec.blightmob.client;

import static com.cyvitec.blightmob.client.ClientPlay.*;
import static org.junit.jupiter.api.Assertions.*;

import bettercombat.mod.client.animation.util.AnimationEnum;
import bettercombat.mod.client.handler.EventHandlersClient;
import bettercombat.mod.event.RLCombatAttackEntityEvent;
import bettercombat.mod.event.RLCombatModifyDamageEvent;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.integration.RLCombatCompat;
import dlovin.inventoryhud.utils.potions.PotionUtils;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.Test;

// RLCombat and InventoryHUD+ on the class path
class OptionalModsClientTest {
    /**
     * Each entry is one Post event's modifier divided by its base damage. The lists are static and
     * never cleared.
     */
    static final List<Float> MODIFIERS = new ArrayList<>();
    /**
     * beforeAttack and afterAttack both append once per RLCombatAttackEntityEvent, so equal
     * indexes in READY and CANCELLED describe the same event.
     */
    static final List<Boolean> READY = new ArrayList<>(), CANCELLED = new ArrayList<>();

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPost(RLCombatModifyDamageEvent.Post event) { MODIFIERS.add(event.getDamageModifier() / event.getBaseDamage()); }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void beforeAttack(RLCombatAttackEntityEvent event) { READY.add(BlightDataCapability.get(event.getEntityPlayer()).isNunchakuAttackReady()); }

    /**
     * receiveCanceled lets this handler also record events that earlier handlers cancelled.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void afterAttack(RLCombatAttackEntityEvent event) { CANCELLED.add(event.isCanceled()); }

    @Test
    void rlCombatCarriesTheNunchakuHitsAfterTheFirstStartsTheSpin() throws Exception {
        assertTrue(RLCombatCompat.isLoaded());
        // Registering the class subscribes only its static handlers.
        MinecraftForge.EVENT_BUS.register(OptionalModsClientTest.class);
        GAME.run("/effect Player minecraft:resistance 1000 4");
        GAME.run("/give Player customblight:nunchaku");
        GAME.run("/enchant Player customblight:spinning_fury 3");
        int zombie = summon("/summon minecraft:zombie ~ ~ ~2");
        GAME.run("tick 1");
        assertTrue(EventHandlersClient.betterCombatMainhand.hasCustomWeapon());
        // RLCombat must see the nunchaku as a custom weapon with the PUNCH animation.
        assertEquals(AnimationEnum.PUNCH, EventHandlersClient.betterCombatMainhand.getAttackAnimationEnum());
        EntityLivingBase target = (EntityLivingBase) GAME.entity(zombie);
        float health = target.func_110143_aJ();
        GAME.run("attack " + zombie + " 200");
        GAME.run("tick 1");
        // The first attack leaves health unchanged and fires no damage event.
        assertEquals(health, target.func_110143_aJ());
        assertTrue(MODIFIERS.isEmpty());
        // Polls up to 200 ticks, pausing 5 ms each, until two damage ratios have arrived.
        for (int i = 0; i < 200 && MODIFIERS.size() < 2; i++) { Thread.sleep(5); GAME.run("tick 1"); }
        assertTrue(target.func_110143_aJ() < health);
        assertEquals(-0.06F, MODIFIERS.get(0), 1e-4);
        // The second ratio is expected to be 0.1 above the first; for example -0.06 + 0.1 gives
        // 0.04.
        assertEquals(0.1F - 0.06F, MODIFIERS.get(1), 1e-4);
        // Finds the first uncancelled attack and requires that it was already marked ready at
        // HIGHEST priority.
        assertTrue(READY.get(CANCELLED.indexOf(false)), "a hit goes through only once an earlier one readied it");
    }

    @Test
    void inventoryHudListsTheModsPotionIcons() {
        // InventoryHUD+ must list icons under the customblight namespace.
        assertTrue(PotionUtils.mods.containsKey("customblight"));
    }
}
