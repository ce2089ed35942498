package com.cyvitec.blightmob.integration;

import com.cyvitec.blightmob.CustomBlightMod;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class InventoryHUDCompat {

    public static boolean isLoaded() {
        return Loader.isModLoaded("inventoryhud");
    }

    /**
     * Registers the customblight mod into InventoryHUD+'s mod→potion map.
     * Uses reflection to avoid compile-time dependency.
     * Non-fatal: any exception is caught and logged.
     */
    public static void register() {
        // Without the mod its classes are absent, and the reflection below would only fail.
        if (!isLoaded()) return;
        try {
            Class<?> potionUtilsClass = Class.forName("dlovin.inventoryhud.utils.potions.PotionUtils");

            // Get the static mods map
            Field modsField = potionUtilsClass.getDeclaredField("mods");
            // The field is private, so access must be forced before reading it.
            modsField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Object> mods = (Map<String, Object>) modsField.get(null);

            // Construct a ModWithPotions instance via reflection
            // new ModWithPotions(false, "customblight", "textures/gui/")
            Class<?> mwpClass = Class.forName("dlovin.inventoryhud.utils.potions.ModWithPotions");
            Constructor<?> ctor = mwpClass.getDeclaredConstructor(boolean.class, String.class, String.class);
            ctor.setAccessible(true);
            // Any existing entry under the same key is replaced by the put below.
            Object mwp = ctor.newInstance(false, "customblight", "textures/gui/");

            // Register under our mod id
            mods.put("customblight", mwp);

            CustomBlightMod.LOGGER.info("[BlightMob] InventoryHUD+ compat registered for customblight potion icon.");
        } catch (Exception e) {
            // Non-fatal — log at warn, don't crash
            CustomBlightMod.LOGGER.warn("[BlightMob] InventoryHUD+ compat failed (non-fatal): " + e.getMessage());
        }
    }
}
