/*
 * Replaces the first-person main-hand render when the held item is a NunchakuItem. At the highest
 * listener priority it cancels the event, then calls ItemInHandRenderer's arm-with-item method
 * itself through reflection. That method is found by its parameter shape, and the renderer
 * instance is pulled out of a field on mc.f_91063_. Both lookups are cached in static fields. The
 * direct call passes 0.0f where the normal path would pass animation progress.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.NunchakuItem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Ersetzt in der Ego-Perspektive das Rendern der Haupthand mit Nunchaku durch
// einen eigenen renderArmWithItem-Aufruf ohne Schwung- und Ausrüst-Animation.
@Mod.EventBusSubscriber(modid = "customblight", value = Dist.CLIENT)
public class NunchakuRenderHandler {

    private static Method renderArmWithItemMethod = null;
    private static boolean reflectionInit = false;
    private static ItemInHandRenderer cachedHandRenderer = null;

    // Sucht renderArmWithItem anhand der Parametertypen statt über den Namen.
    private static Method getRenderMethod() {
        // Only one lookup is ever tried; a miss caches null for good.
        if (reflectionInit) return renderArmWithItemMethod;
        reflectionInit = true;
        try {
            for (Method m : ItemInHandRenderer.class.getDeclaredMethods()) {
                // The checks at indices 0, 3 and 5 match the argument order used in the invoke
                // below, and the first matching method is taken.
                if (m.getParameterCount() != 10) continue;
                Class<?>[] p = m.getParameterTypes();
                if (p[0].getSimpleName().contains("ClientPlayer")
                        && p[3] == InteractionHand.class
                        && p[5].getSimpleName().contains("ItemStack")) {
                    m.setAccessible(true);
                    renderArmWithItemMethod = m;
                    break;
                }
            }
        } catch (Throwable ignored) {}
        return renderArmWithItemMethod;
    }

    /**
     * This scans only the fields declared on the runtime class of mc.f_91063_ and takes the first
     * one of type ItemInHandRenderer. A found instance is cached, but a failure is not, so the
     * scan repeats on every frame until it succeeds.
     */
    private static ItemInHandRenderer getHandRenderer(Minecraft mc) {
        if (cachedHandRenderer != null) return cachedHandRenderer;
        try {
            for (Field f : mc.f_91063_.getClass().getDeclaredFields()) {
                if (ItemInHandRenderer.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    cachedHandRenderer = (ItemInHandRenderer) f.get(mc.f_91063_);
                    return cachedHandRenderer;
                }
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * HIGHEST priority makes this handler run, and possibly cancel, before listeners at lower
     * priorities.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderHand(RenderHandEvent event) {
        // Off-hand rendering is left unchanged.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        if (!mc.f_91066_.m_92176_().m_90612_()) return;
        if (!(mc.f_91074_.m_21205_().m_41720_() instanceof NunchakuItem)) return;

        // Cancelling comes before the lookups, so if either lookup fails, nothing is drawn for the
        // main hand this frame.
        event.setCanceled(true);

        Method m = getRenderMethod();
        if (m == null) return;
        ItemInHandRenderer handRenderer = getHandRenderer(mc);
        if (handRenderer == null) return;

        try {
            // The fifth and seventh arguments are fixed at 0.0f, and any exception from the call
            // is swallowed.
            m.invoke(handRenderer,
                    mc.f_91074_,
                    event.getPartialTick(),
                    event.getInterpolatedPitch(),
                    InteractionHand.MAIN_HAND,
                    0.0f,
                    event.getItemStack(),
                    0.0f,
                    event.getPoseStack(),
                    event.getMultiBufferSource(),
                    event.getPackedLight());
        } catch (Throwable ignored) {}
    }
}
