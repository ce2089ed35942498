/*
 * Runs at the end of every client tick. While the main hand holds a NunchakuItem, it gives Better
 * Combat's main-hand state a cached CustomWeapon, with PUNCH as the attack animation and DIG as
 * the sweep animation, and pins that state's equip progress at 1. buildWeapon creates the weapon
 * lazily on first use, reading the first constant of two nested Better Combat enums through
 * reflection, and keeps it in nunchakuWeapon. The weapon is not set again while Better Combat
 * already reports a custom weapon whose attack animation is PUNCH.
 */
package com.cyvitec.blightmob.client;

import bettercombat.mod.client.animation.util.AnimationEnum;
import bettercombat.mod.client.animation.util.CustomWeapon;
import bettercombat.mod.client.handler.AnimationHandler;
import bettercombat.mod.client.handler.EventHandlersClient;

import com.cyvitec.blightmob.CustomBlightMod;
import com.cyvitec.blightmob.NunchakuItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers NunchakuItem as a Better Combat weapon while it is held,
 * with PUNCH as the attack animation and DIG as the sweep animation.
 */
@SideOnly(Side.CLIENT)
public class NunchakuBetterCombatHandler {

    /**
     * This cache stays null if building failed, so buildWeapon tries again on each later tick in
     * which the nunchaku is held.
     */
    private static CustomWeapon nunchakuWeapon = null;

    private static CustomWeapon buildWeapon() {
        if (nunchakuWeapon != null) return nunchakuWeapon;
        // Both nested enums are found by name and their values() is called reflectively. Any
        // failure, including a missing class or an empty values array (index 0 then throws), is
        // logged and leaves the cache null.
        try {
            Class<?> soundTypeClass = Class.forName(
                "bettercombat.mod.client.animation.util.CustomWeapon$SoundType");
            Class<?> weaponPropClass = Class.forName(
                "bettercombat.mod.client.animation.util.CustomWeapon$WeaponProperty");

            Object[] soundTypes = (Object[]) soundTypeClass
                .getMethod("values").invoke(null);
            Object[] weaponProps = (Object[]) weaponPropClass
                .getMethod("values").invoke(null);

            // First constant of each enum
            Object soundType  = soundTypes[0];
            Object weaponProp = weaponProps[0];

            // PUNCH for attacks, DIG for sweeps
            nunchakuWeapon = new CustomWeapon(
                AnimationEnum.PUNCH,
                AnimationEnum.DIG,
                (CustomWeapon.SoundType) soundType,
                (CustomWeapon.WeaponProperty) weaponProp,
                10
            );
        } catch (Exception e) {
            CustomBlightMod.LOGGER.error(
                "[BlightMob] Failed to build nunchaku BetterCombat weapon: {}", e.getMessage());
        }
        return nunchakuWeapon;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        EntityPlayerSP player = mc.field_71439_g;
        ItemStack held = player.func_184614_ca();

        if (held.func_77973_b() instanceof NunchakuItem) {
            CustomWeapon weapon = buildWeapon();
            // The set call is skipped while a custom weapon with a PUNCH attack animation is
            // already active, and that includes the one set here. This avoids pushing the weapon
            // again every tick.
            if (weapon != null && !(EventHandlersClient.betterCombatMainhand.hasCustomWeapon()
                  && EventHandlersClient.betterCombatMainhand.getAttackAnimationEnum() == AnimationEnum.PUNCH)) {
                EventHandlersClient.betterCombatMainhand.setBetterCombatWeapon(weapon, 0);
            }
            // Keep equipped animation progress at full every tick so the first-person
            // item model is never lowered.
            AnimationHandler.equippedProgressMainhand = 1.0f;
        }
    }

}
