/*
 * Draws a hit-stack readout after the hotbar overlay is rendered, driven by two public static
 * fields, currentStack and lastHitTime. Nothing is drawn while the stack is 0 or below. Otherwise
 * the text is fully opaque for 5 seconds after lastHitTime, fades linearly over the next second,
 * and then is no longer drawn. Below 13 it shows a small counter above the hotbar, coloured by
 * level; at 13 or more, a large warning near the screen centre replaces the counter.
 */
package com.cyvitec.blightmob.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Displays the white hit stack counter above the hotbar, fading out
 * some time after the last hit.
 */
@SideOnly(Side.CLIENT)
public class WhiteStackOverlay {

    /**
     * Every value of 13 or more produces the same warning text.
     */
    public static int  currentStack = 0;
    /** System.currentTimeMillis() of the last hit. */
    public static long lastHitTime  = 0L;

    private static final long FADE_DELAY_MS    = 5000;
    private static final long FADE_DURATION_MS = 1000;

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR) return;
        if (currentStack <= 0) return;

        // For example, 5500 ms after the hit, alpha = 1 - 500/1000 = 0.5.
        long elapsed = System.currentTimeMillis() - lastHitTime;
        float alpha;
        if (elapsed < FADE_DELAY_MS) {
            alpha = 1.0f;
        } else if (elapsed < FADE_DELAY_MS + FADE_DURATION_MS) {
            alpha = 1.0f - (float)(elapsed - FADE_DELAY_MS) / FADE_DURATION_MS;
        } else {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer fr = mc.field_71466_p;
        ScaledResolution res = new ScaledResolution(mc);
        int sw = res.func_78326_a();
        int sh = res.func_78328_b();

        GlStateManager.func_179094_E();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

        if (currentStack >= 13) {
            String text = "The mob adapted to your existence, better RUN NOW";
            int color = applyAlpha(0xFF5555, alpha);
            GlStateManager.func_179094_E();
            float scale = 2.0f;
            float tw = fr.func_78256_a(text) * scale;
            // Center horizontally, just below the middle of the screen
            GlStateManager.func_179109_b((sw - tw) / 2.0f, sh / 2.0f + 20, 0);
            GlStateManager.func_179152_a(scale, scale, 1.0f);
            fr.func_175063_a(text, 0, 0, color);
            GlStateManager.func_179121_F();
        } else {
            String text = "☠ " + currentStack + "/13";
            // There are three colour bands: below 7, 7 to 9, and 10 to 12. The top band uses the
            // same colour as the warning.
            int baseColor = currentStack >= 10 ? 0xFF5555 : (currentStack >= 7 ? 0xFFAA00 : 0xFFFFFF);
            int color = applyAlpha(baseColor, alpha);
            // Centered just above the hotbar
            int x = sw / 2 - fr.func_78256_a(text) / 2;
            int y = sh - 58;
            fr.func_175063_a(text, x, y, color);
        }

        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * The alpha value is packed into the top byte over the RGB value. For example, alpha 0.5 gives
     * (int)127.5 = 127; values near 0 are raised to 4, and values above 1 are capped at 255.
     */
    private static int applyAlpha(int rgb, float alpha) {
        // The font renderer draws an alpha byte below 4 fully opaque
        int a = Math.max(4, Math.min(255, (int)(alpha * 255)));
        return (a << 24) | (rgb & 0x00FFFFFF);
    }
}
