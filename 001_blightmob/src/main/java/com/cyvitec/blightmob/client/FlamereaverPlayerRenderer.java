/*
 * Draws the same stacked, camera-facing flame column used for blighted mobs around any player
 * whose blight data reports flamereaver active, using one flame texture. onRenderPlayer runs after
 * each player render, skips the local player in first-person view and players without the flag,
 * and calls renderFlame. renderFlame sizes the layers from the player's bounding box, picks an
 * animation strip from field_70173_aa, queues one quad per layer and draws them all in one batch.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class FlamereaverPlayerRenderer {

    private static final ResourceLocation FLAME_TEX = new ResourceLocation("customblight", "textures/entity/flamereaverblightfire.png");
    private static final int TOTAL_FRAMES = 32;

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Post event) {
        EntityPlayer player = event.getEntityPlayer();
        Minecraft mc = Minecraft.func_71410_x();

        // Skip first-person own player render
        if (mc.field_71474_y.field_74320_O == 0 && player == mc.field_71439_g) return;

        IBlightData data = BlightDataCapability.get(player);
        if (data == null || !data.isFlamereaverActive()) return;

        renderFlame(player, event.getX(), event.getY(), event.getZ(), event.getPartialRenderTick());
    }

    private void renderFlame(EntityPlayer player, double x, double y, double z, float partialTicks) {
        float bbW = player.field_70130_N;
        float bbH = player.field_70131_O;
        // For a 0.6-wide, 1.8-tall player, w = 1.08, so rem starts near 1.667 and the loop draws
        // four layers, each about 1.08 wide and 1.51 tall.
        float w   = bbW * 1.8F;

        // These two calls are paired in reverse order with the two final calls, which keeps the
        // translation, scale and rotation local to this method.
        GlStateManager.func_179094_E();
        GlStateManager.func_179123_a();
        GlStateManager.func_179137_b(x, y, z);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(FLAME_TEX);

        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
        );
        GlStateManager.func_179140_f();
        GlStateManager.func_179118_c();
        GlStateManager.func_179106_n();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179129_p();
        // Full-bright lightmap coords
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

        // The colour is neutral white; the per-vertex alpha of 230 below supplies the
        // transparency.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179152_a(w, w, w);

        Entity viewEntity = Minecraft.func_71410_x().func_175606_aa();
        if (viewEntity != null) {
            // Turn the quads to follow the view entity's yaw
            GlStateManager.func_179114_b(-(viewEntity.field_70177_z + 180.0F), 0.0F, 1.0F, 0.0F);
        }

        float spacing  = 0.45F;
        float rem      = Math.max(bbH / w, spacing);
        // This nudge along z grows with height and is about 0.033 for the example player.
        GlStateManager.func_179109_b(0.0F, 0.0F, rem * 0.02F);

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        // The frame index wraps at 32; a counter of 70 gives frame 6 and v from 6/32 to 7/32.
        int frame  = player.field_70173_aa % TOTAL_FRAMES;
        float v1   = (float) frame       / TOTAL_FRAMES;
        float v2   = (float)(frame + 1)  / TOTAL_FRAMES;

        float xOff = 0.5F;
        float yOff = 0.0F;
        float zOff = 0.0F;
        float yAdd = 1.4F;

        int layerIndex = 0;

        // Four-vertex quads carry position, texture and colour per vertex, matching the three
        // calls chained before each vertex ends.
        buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);

        while (rem > 0.0F) {
            // Pick left (u 0→0.5) or right (u 0.5→1.0) column of the 2×32 sprite sheet
            boolean leftColumn = (layerIndex % 2 == 0);
            float u1 = leftColumn ? 0.0F : 0.5F;
            float u2 = leftColumn ? 0.5F : 1.0F;

            buf.func_181662_b(xOff,  yOff,       zOff).func_187315_a(u2, v2).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(-xOff, yOff,       zOff).func_187315_a(u1, v2).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(-xOff, yOff + yAdd, zOff).func_187315_a(u1, v1).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(xOff,  yOff + yAdd, zOff).func_187315_a(u2, v1).func_181669_b(255, 255, 255, 230).func_181675_d();

            // Each layer rises 0.45, narrows by 10 percent and moves 0.03 along z. The loop stops
            // once rem is no longer positive, so the layer count is about the height ratio divided
            // by 0.45, rounded up.
            rem    -= spacing;
            yOff   += spacing;
            xOff   *= 0.9F;
            zOff   += 0.03F;
            layerIndex++;
        }

        // All queued layers are submitted in a single draw.
        tess.func_78381_a();

        // The toggles made before drawing are reversed here, ahead of the two closing calls that
        // match the opening pair.
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179089_o();
        GlStateManager.func_179141_d();
        GlStateManager.func_179145_e();
        GlStateManager.func_179127_m();
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179099_b();
        GlStateManager.func_179121_F();
    }
}
