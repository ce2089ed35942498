/*
 * Fades a full-screen texture in while a tracked entity, set through setCursing, is still present
 * and alive in the client world, and fades it out once it is gone. All state is static, so
 * setCursing, reset and the HOTBAR post-render handler share one curse at a time. The handler
 * polls the entity every tenth render, moves alpha toward its target and draws a textured quad
 * over the scaled screen.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CyanOverlay {

    private static final ResourceLocation OVERLAY_TEX = new ResourceLocation("blightmob", "textures/gui/cyan_curse.png");

    /**
     * A value of -1 means no tracked entity; the render handler also sets it back to -1 once the
     * entity is found missing or dead.
     */
    public static int     cursingMobId = -1;
    private static boolean mobAlive    = false;
    private static int     checkTimer  = 0;
    private static float   alpha       = 0.0f;
    private static boolean fadingOut   = false;

    /**
     * Unlike the death path, this drops alpha to zero at once, so the overlay vanishes without a
     * fade.
     */
    public static void reset() {
        cursingMobId = -1;
        mobAlive     = false;
        checkTimer   = 0;
        fadingOut    = false;
        alpha        = 0.0f;
    }

    /**
     * alpha is left as is, so a new curse fades up from whatever opacity remains.
     */
    public static void setCursing(int id) {
        cursingMobId = id;
        mobAlive     = true;
        checkTimer   = 0;
        fadingOut    = false;
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) { reset(); return; }

        // Don't show overlay if the player themselves has blight
        IBlightData pd = BlightDataCapability.get(mc.field_71439_g);
        // While the local player has blight, their type is cleared and the overlay is dropped on
        // each render in which this check passes.
        if (pd != null && pd.hasBlight()) {
            // Clear the player's blight type and the overlay state
            pd.setBlightType("");
            reset();
            return;
        }

        if (cursingMobId != -1) {
            // The counter advances once per rendered frame, not per tick, so how often the lookup
            // runs depends on frame rate.
            if (++checkTimer >= 10) {
                checkTimer = 0;
                Entity mob = mc.field_71441_e.func_73045_a(cursingMobId);
                mobAlive   = (mob != null && mob.func_70089_S());
                if (!mobAlive) { fadingOut = true; cursingMobId = -1; }
            }
        }

        // Fade-in adds 0.05 per render and reaches 0.85 after 17 renders; fade-out subtracts 0.014
        // and takes about 61 renders from 0.85 to zero.
        float targetAlpha = (cursingMobId != -1 && mobAlive) ? 0.85f : 0.0f;

        if (fadingOut || targetAlpha == 0.0f) {
            alpha = Math.max(0.0f, alpha - 0.014f);
            if (alpha <= 0.0f) fadingOut = false;
        } else {
            alpha = Math.min(targetAlpha, alpha + 0.05f);
        }

        if (alpha < 0.01f) return;

        ScaledResolution res = new ScaledResolution(mc);
        int sw = res.func_78326_a();
        int sh = res.func_78328_b();

        GlStateManager.func_179094_E();
        GlStateManager.func_179123_a();
        mc.func_110434_K().func_110577_a(OVERLAY_TEX);
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
        );
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, alpha);

        Tessellator       tess = Tessellator.func_178181_a();
        BufferBuilder     buf  = tess.func_178180_c();
        buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // The quad spans from the origin to the scaled width and height with texture coordinates 0
        // to 1, so the texture stretches over the whole screen at the alpha set above.
        buf.func_181662_b(0.0, sh, 0.0).func_187315_a(0.0, 1.0).func_181675_d();
        buf.func_181662_b(sw,  sh, 0.0).func_187315_a(1.0, 1.0).func_181675_d();
        buf.func_181662_b(sw, 0.0, 0.0).func_187315_a(1.0, 0.0).func_181675_d();
        buf.func_181662_b(0.0, 0.0, 0.0).func_187315_a(0.0, 0.0).func_181675_d();
        tess.func_78381_a();

        // Colour is reset to opaque white so later HUD elements are not tinted with the overlay's
        // alpha.
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179099_b();
        GlStateManager.func_179121_F();
    }
}
