/*
 * Creates and registers the mod's four enchantments when Forge fires the enchantment registry
 * event. Each instance is kept in a public static field for other code to reference.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.enchantment.EnchantmentGateArmorPierce;
import com.cyvitec.blightmob.enchantment.EnchantmentGateFireRate;
import com.cyvitec.blightmob.enchantment.EnchantmentGatePower;
import com.cyvitec.blightmob.enchantment.EnchantmentSpinningFury;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "customblight")
public class ModEnchantments {

    /**
     * These fields stay null until the registry event has run, so reading them earlier yields
     * null.
     */
    public static EnchantmentSpinningFury SPINNING_FURY;
    public static EnchantmentGatePower GATE_POWER;
    public static EnchantmentGateArmorPierce GATE_ARMOR_PIERCE;
    public static EnchantmentGateFireRate GATE_FIRE_RATE;

    @SubscribeEvent
    public static void onRegisterEnchantments(
            RegistryEvent.Register<Enchantment> event) {

        // Spinning fury is registered on its own. The three gate enchantments then go in one
        // registerAll call, and a log line follows each registration.
        SPINNING_FURY = new EnchantmentSpinningFury();
        event.getRegistry().register(SPINNING_FURY);
        CustomBlightMod.LOGGER.info("[BlightMob] Registered enchantment: customblight:spinning_fury");

        // Gate enchantments, registered together
        GATE_POWER         = new EnchantmentGatePower();
        GATE_ARMOR_PIERCE  = new EnchantmentGateArmorPierce();
        GATE_FIRE_RATE     = new EnchantmentGateFireRate();
        event.getRegistry().registerAll(
                GATE_POWER,
                GATE_ARMOR_PIERCE,
                GATE_FIRE_RATE
        );
        CustomBlightMod.LOGGER.info("[BlightMob] Registered enchantment: customblight:gate_power");
        CustomBlightMod.LOGGER.info("[BlightMob] Registered enchantment: customblight:gate_armor_pierce");
        CustomBlightMod.LOGGER.info("[BlightMob] Registered enchantment: customblight:gate_fire_rate");
    }
}
