/*
 * Draws two HUD elements for the local player while their blight data reports flamereaver active.
 * Before the whole HUD renders, a full-screen texture fades toward 0.75 opacity while isHeld is
 * also true and fades back to zero otherwise; alpha is a static field carried between renders.
 * After the experience bar renders, a centred line of localised text is drawn whenever the flag is
 * on, with no fade and no held-item check.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.DawnmakerItem;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class FlamereaverOverlay {

    private static final ResourceLocation OVERLAY_TEX = new ResourceLocation("customblight", "textures/gui/flamereaver_gui.png");

    private static float alpha = 0.0f;

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        // Only the ALL pre-event is used, so the overlay is drawn once per frame, before the HUD
        // elements it sits under.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // isHeld inspects the stack from mc.field_71439_g.func_184614_ca(); both it and the
        // capability flag must be true for the fade-in.
        boolean isHeld = mc.field_71439_g.func_184614_ca().func_77973_b() instanceof DawnmakerItem;
        IBlightData data = BlightDataCapability.get(mc.field_71439_g);
        boolean isThisPlayer = isHeld && data != null && data.isFlamereaverActive();

        // Fade in / out at 0.05 increments
        if (isThisPlayer) {
            // From zero, reaching the 0.75 cap takes 15 renders, and fading back takes the same
            // count.
            alpha = Math.min(0.75f, alpha + 0.05f);
        } else {
            alpha = Math.max(0.0f, alpha - 0.05f);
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

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();
        // A single quad from the screen origin to the scaled width and height, with texture
        // coordinates 0 to 1, stretches the texture across the whole screen whatever its aspect.
        buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(0.0,  sh, 0.0).func_187315_a(0.0, 1.0).func_181675_d();
        buf.func_181662_b(sw,   sh, 0.0).func_187315_a(1.0, 1.0).func_181675_d();
        buf.func_181662_b(sw,  0.0, 0.0).func_187315_a(1.0, 0.0).func_181675_d();
        buf.func_181662_b(0.0, 0.0, 0.0).func_187315_a(0.0, 0.0).func_181675_d();
        tess.func_78381_a();

        // Opaque white is restored so later HUD elements are not drawn at the overlay's alpha.
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179099_b();
        GlStateManager.func_179121_F();
    }

    @SubscribeEvent
    public void onRenderFlavorText(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.EXPERIENCE) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        IBlightData data = BlightDataCapability.get(mc.field_71439_g);
        if (data == null || !data.isFlamereaverActive()) return;

        ScaledResolution res = new ScaledResolution(mc);
        int sw = res.func_78326_a();
        int sh = res.func_78328_b();

        String text = I18n.func_135052_a("customblight.flamereaver.active_text");
        int textWidth = mc.field_71466_p.func_78256_a(text);
        // Centring uses integer division: on a 427-wide scaled screen with 100-pixel text, textX =
        // 213 - 50 = 163. textY sits 44 scaled pixels above the bottom edge.
        int textX = sw / 2 - textWidth / 2;
        int textY = sh - 44;

        // The colour is an ARGB int with alpha FF, so the text is fully opaque.
        mc.field_71466_p.func_175063_a(text, textX, textY, 0xFF8B008B);
    }
}
