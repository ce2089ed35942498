/*
 * Takes over first-person drawing of a held NunchakuItem and clears swing state while it is held.
 * onRenderHand cancels the event and draws the held stack through an ItemRenderer method found
 * once by reflection, shifted by a fixed offset. suppressSwing zeroes four of the player's own
 * fields and four named fields of Better Combat's main-hand object. It runs at LOWEST priority
 * after every client tick and on each living update of the local player, so it runs after
 * higher-priority subscribers to those events.
 */
package com.cyvitec.blightmob.client;

import bettercombat.mod.client.handler.EventHandlersClient;

import com.cyvitec.blightmob.NunchakuItem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the first-person nunchaku itself, cancelling RenderHandEvent at HIGHEST
 * priority so later hand renderers are skipped.
 *
 * Also clears vanilla and Better Combat swing state in onClientTick (LOWEST)
 * and onLivingUpdate (LOWEST).
 */
@SideOnly(Side.CLIENT)
public class NunchakuRenderHandler {

    /**
     * This stays null if no seven-parameter method exists or the lookup threw. Drawing is then
     * still cancelled, but nothing is drawn.
     */
    private static Method renderItemMethod = null;
    private static boolean reflectionDone = false;

    /**
     * reflectionDone is set before the search begins, so the lookup runs at most once and a failed
     * lookup is never retried.
     */
    private static void initReflection() {
        if (reflectionDone) return;
        reflectionDone = true;
        try {
            // Find by parameter count: the first declared method taking exactly 7
            for (Method m : ItemRenderer.class.getDeclaredMethods()) {
                if (m.getParameterCount() == 7) {
                    m.setAccessible(true);
                    renderItemMethod = m;
                    return;
                }
            }
        } catch (Throwable ignored) {}
    }

    /** Clear vanilla and Better Combat swing state while the nunchaku is held. */
    private static void suppressSwing() {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return;
        if (!(player.func_184614_ca().func_77973_b() instanceof NunchakuItem)) return;

        player.field_82175_bq = false;
        player.field_110158_av = 0;
        player.field_70733_aJ = 0.0F;
        player.field_70732_aI = 0.0F;

        try {
            Object hand = EventHandlersClient.betterCombatMainhand;
            // Only the object's own declared fields are scanned, not those of its superclasses.
            // Names not present are skipped, and any reflective error is swallowed.
            for (Field f : hand.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                String n = f.getName();
                if (n.equals("firstRaise"))            f.setBoolean(hand, false);
                if (n.equals("swingProgressFloat"))    f.setFloat(hand, 0f);
                if (n.equals("prevSwingProgressFloat"))f.setFloat(hand, 0f);
                if (n.equals("swingProgressInt"))      f.setInt(hand, 0);
            }
        } catch (Throwable ignored) {}
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return;
        // Only the view mode where this setting equals 0 is handled; in every other mode the event
        // passes through untouched.
        if (mc.field_71474_y.field_74320_O != 0) return;

        ItemStack held = player.func_184614_ca();
        if (!(held.func_77973_b() instanceof NunchakuItem)) return;

        // The event is cancelled before the reflection result is checked, so other hand renderers
        // are skipped even when no draw method was found.
        event.setCanceled(true);
        initReflection();
        if (renderItemMethod == null) return;

        float partialTicks = event.getPartialTicks();
        try {
            ItemRenderer ir = mc.func_175597_ag();
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(-0.3F, 0.65F, 0.0F);
            renderItemMethod.invoke(ir, player, partialTicks, player.field_70125_A,
                    EnumHand.MAIN_HAND, 0.0F, held, 1.0F);
            GlStateManager.func_179121_F();
        } catch (Throwable ignored) {
            // The call that balances the one before the offset is repeated here, so an exception
            // from invoke does not leave it unmatched.
            GlStateManager.func_179121_F();
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        suppressSwing();
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // LivingUpdateEvent fires for every living entity, and only the local player's update
        // continues past this check.
        if (mc.field_71439_g == null || event.getEntityLiving() != mc.field_71439_g) return;
        suppressSwing();
    }
}
