/*
 * Draws an animated flame column over each non-player living entity whose blight type maps to a
 * texture. onRenderLiving runs after each living render, reads the type string through
 * BlightDataCapability, asks getTexture for a texture and passes it to renderFire. renderFire
 * stacks narrowing, camera-facing textured quads from the entity's base upward. It picks the
 * animation strip from field_70173_aa, so entities of one type play the same 32-frame texture,
 * each at its own phase.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.capability.BlightDataCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class BlightRenderHandler {

    private static final ResourceLocation BLUE   = new ResourceLocation("blightmob", "textures/entity/blightfire1.png");
    private static final ResourceLocation PURPLE = new ResourceLocation("blightmob", "textures/entity/blightfire2.png");
    private static final ResourceLocation RED    = new ResourceLocation("blightmob", "textures/entity/blightfire3.png");
    private static final ResourceLocation BLACK  = new ResourceLocation("blightmob", "textures/entity/blightfire4.png");
    private static final ResourceLocation WHITE  = new ResourceLocation("blightmob", "textures/entity/blightfire5.png");
    private static final ResourceLocation ORANGE = new ResourceLocation("blightmob", "textures/entity/blightfire6.png");
    private static final ResourceLocation GREEN  = new ResourceLocation("blightmob", "textures/entity/blightfire7.png");
    private static final ResourceLocation CYAN   = new ResourceLocation("blightmob", "textures/entity/blightfire8.png");

    /**
     * The texture is split vertically into this many equal strips, one per frame.
     */
    private static final int TOTAL_FRAMES = 32;

    @SubscribeEvent
    public void onRenderLiving(RenderLivingEvent.Post<? extends EntityLivingBase> event) {
        EntityLivingBase entity = event.getEntity();
        // Skip players
        if (entity instanceof EntityPlayer) return;

        // An empty type means no blight; an unknown non-empty type is caught by the null check
        // below.
        String type = BlightDataCapability.getBlightType(entity);
        if (type.isEmpty()) return;

        ResourceLocation tex = getTexture(type);
        if (tex == null) return;

        renderFire(entity, tex, event.getX(), event.getY(), event.getZ(), event.getPartialRenderTick());
    }

    // -------------------------------------------------------------------------
    // Render — stacked flame layers that narrow slightly as they climb
    // -------------------------------------------------------------------------
    private void renderFire(EntityLivingBase entity, ResourceLocation tex, double x, double y, double z, float partialTicks) {
        float bbW = entity.field_70130_N;
        float bbH = entity.field_70131_O;
        // Everything is later scaled by w. A 0.6-wide entity gives w = 1.08, so each base quad, 1
        // unit wide and 1.4 tall, ends up about 1.08 by 1.51.
        float w   = bbW * 1.8F;

        // These two calls are matched in reverse by the last two calls of the method, which keeps
        // the translation, scale and rotation local to this draw.
        GlStateManager.func_179094_E();
        GlStateManager.func_179123_a();
        GlStateManager.func_179137_b(x, y, z);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(tex);

        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179140_f();
        GlStateManager.func_179118_c();
        GlStateManager.func_179106_n();
        GlStateManager.func_179132_a(false);
        // Lightmap coordinates 240, 240 keep the flames equally bright whatever the light at the
        // entity.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179152_a(w, w, w);

        Entity viewEntity = Minecraft.func_71410_x().func_175606_aa();
        if (viewEntity != null) {
            // The angle comes from the viewing entity, not the mob, so the flat quads turn toward
            // the camera.
            GlStateManager.func_179114_b(-(viewEntity.field_70177_z + 180.0F), 0.0F, 1.0F, 0.0F);
        }

        float spacing = 0.45F;
        // rem is the height in scaled units and sets the layer count; the max guarantees at least
        // one layer for very short entities. For height 1.8 and w 1.08, rem is about 1.667, then
        // 1.217, 0.767, 0.317 and then negative, so four layers are drawn.
        float rem = Math.max(bbH / w, spacing);
        GlStateManager.func_179109_b(0.0F, 0.0F, rem * 0.02F);

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        // A counter of 70 gives frame 6, sampling v from 6/32 to 7/32.
        int frame = entity.field_70173_aa % TOTAL_FRAMES;
        float v1 = (float) frame       / TOTAL_FRAMES;
        float v2 = (float)(frame + 1)  / TOTAL_FRAMES;

        float xOff = 0.5F;
        float yOff = 0.0F;
        float zOff = 0.0F;
        float yAdd = 1.4F;
        int layerIndex = 0;

        // Quads of four vertices, each carrying position, texture coordinate and colour to match
        // the chained calls below.
        buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);

        while (rem > 0.0F) {
            // Even layers sample the left half of the frame and odd layers the right, so
            // neighbouring layers differ.
            boolean leftColumn = (layerIndex % 2 == 0);
            float u1 = leftColumn ? 0.0F : 0.5F;
            float u2 = leftColumn ? 0.5F : 1.0F;

            buf.func_181662_b(xOff,  yOff,       zOff).func_187315_a(u2, v2).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(-xOff, yOff,       zOff).func_187315_a(u1, v2).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(-xOff, yOff + yAdd, zOff).func_187315_a(u1, v1).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(xOff,  yOff + yAdd, zOff).func_187315_a(u2, v1).func_181669_b(255, 255, 255, 230).func_181675_d();

            // Each layer starts 0.45 higher, is 10 percent narrower and sits 0.03 further along z
            // so overlapping quads are not coplanar. In the example the half-widths run 0.5, 0.45,
            // 0.405 and 0.3645.
            rem    -= spacing;
            yOff   += spacing;
            xOff   *= 0.9F;
            zOff   += 0.03F;
            layerIndex++;
        }

        tess.func_78381_a();

        GlStateManager.func_179132_a(true);
        GlStateManager.func_179141_d();
        GlStateManager.func_179145_e();
        GlStateManager.func_179127_m();
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179099_b();
        GlStateManager.func_179121_F();
    }

    private static ResourceLocation getTexture(String type) {
        switch (type) {
            case "BLUE":   return BLUE;
            case "PURPLE": return PURPLE;
            case "RED":    return RED;
            case "BLACK":
            case "BLACK_CLONE": return BLACK;
            case "WHITE":  return WHITE;
            case "ORANGE": return ORANGE;
            case "GREEN":  return GREEN;
            case "CYAN":   return CYAN;
            // Matching is exact and case-sensitive; BLACK_CLONE shares the BLACK texture, and
            // anything unlisted returns null so nothing is drawn.
            default:       return null;
        }
    }
}
