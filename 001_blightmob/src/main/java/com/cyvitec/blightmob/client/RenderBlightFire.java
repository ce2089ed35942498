/*
 * Draws an animated flame that faces the camera over the parent entity of an EntityBlightFire. One
 * of eight textures is chosen from the fire's blight-type string. Both culling and the draw
 * position follow the parent rather than the fire entity itself. func_76986_a scales the flame by
 * the parent's stored width and starts at the parent's base. It then stacks textured quads upward
 * in steps of 0.45 scaled units, each quad narrower and offset a little in z, and all of them show
 * the same animation frame.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.Config;
import com.cyvitec.blightmob.entity.EntityBlightFire;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderBlightFire extends Render<EntityBlightFire> {

    private static final ResourceLocation BLUE   = new ResourceLocation("blightmob", "textures/entity/blightfire1.png");
    private static final ResourceLocation PURPLE = new ResourceLocation("blightmob", "textures/entity/blightfire2.png");
    private static final ResourceLocation RED    = new ResourceLocation("blightmob", "textures/entity/blightfire3.png");
    private static final ResourceLocation BLACK  = new ResourceLocation("blightmob", "textures/entity/blightfire4.png");
    private static final ResourceLocation WHITE  = new ResourceLocation("blightmob", "textures/entity/blightfire5.png");
    private static final ResourceLocation ORANGE = new ResourceLocation("blightmob", "textures/entity/blightfire6.png");
    private static final ResourceLocation GREEN  = new ResourceLocation("blightmob", "textures/entity/blightfire7.png");
    private static final ResourceLocation CYAN   = new ResourceLocation("blightmob", "textures/entity/blightfire8.png");
    /**
     * Each texture is split vertically into 32 equal V bands, one per frame. For example,
     * fire.field_70173_aa = 70 gives frame 6, which spans V from 0.1875 to 0.21875.
     */
    private static final int TOTAL_FRAMES = 32;

    public RenderBlightFire(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    @Nonnull
    protected ResourceLocation func_110775_a(@Nonnull EntityBlightFire entity) {
        // A null or unknown type falls back to BLUE here, but func_76986_a draws nothing for the
        // same input.
        ResourceLocation tex = getTexture(entity.getBlightType());
        return tex != null ? tex : BLUE;
    }

    @Override
    public boolean func_177071_a(EntityBlightFire fire, ICamera camera, double camX, double camY, double camZ) {
        // A fire without a parent is never drawn.
        EntityLivingBase parent = fire.getParent();
        if (parent == null) return false;
        // The test box is the parent's box grown by 0.5 on each side. If func_181656_b is true or
        // func_72320_b is 0, a 4-unit cube centred on the parent's position is used instead.
        AxisAlignedBB bb = parent.func_174813_aQ().func_186662_g(0.5);
        if (bb.func_181656_b() || bb.func_72320_b() == 0.0) {
            bb = new AxisAlignedBB(parent.field_70165_t - 2.0, parent.field_70163_u - 2.0, parent.field_70161_v - 2.0,
                    parent.field_70165_t + 2.0, parent.field_70163_u + 2.0, parent.field_70161_v + 2.0);
        }
        // Both checks are made on the parent, so visibility tracks the parent and not the fire
        // entity. When field_70158_ak is set, the camera box test is bypassed.
        return parent.func_145770_h(camX, camY, camZ)
                && (parent.field_70158_ak || camera.func_78546_a(bb));
    }

    @Override
    public void func_76986_a(@Nonnull EntityBlightFire fire, double x, double y, double z,
                         float entityYaw, float partialTicks) {
        if (!Config.renderBlightFire) return;

        ResourceLocation tex = getTexture(fire.getBlightType());
        if (tex == null) return;

        float bbW = fire.getParentWidth();
        float bbH = fire.getParentHeight();
        // A zero or negative stored size would give a degenerate scale, so nothing is drawn.
        if (bbW <= 0 || bbH <= 0) return;

        // Snap render position to parent
        EntityLivingBase parent = fire.getParent();
        if (parent != null) {
            // The parent's position is interpolated between its previous and current values by
            // partialTicks, and the render manager's offset is subtracted. Without a parent, the
            // coordinates passed in are used.
            x = parent.field_70142_S + (parent.field_70165_t - parent.field_70142_S) * partialTicks - field_76990_c.field_78730_l;
            y = parent.field_70137_T + (parent.field_70163_u - parent.field_70137_T) * partialTicks - field_76990_c.field_78731_m;
            z = parent.field_70136_U + (parent.field_70161_v - parent.field_70136_U) * partialTicks - field_76990_c.field_78728_n;
        }

        // Worked example: width 0.6 gives w = 1.08, and height 1.8 gives rem ≈ 1.667. The loop
        // then draws 4 quads, with rem at 1.667, 1.217, 0.767 and 0.317, and stops at -0.133.
        float w = bbW * 1.8f;
        GlStateManager.func_179140_f();
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y + bbH, z);
        GlStateManager.func_179152_a(w, w, w);
        GlStateManager.func_179114_b(-field_76990_c.field_78735_i, 0.0f, 1.0f, 0.0f);

        float rem = bbH / w;
        float yDrop = rem;
        // (int) truncates, so the z shift is 0.02 for each whole unit of rem; for rem 1.667 it is
        // 0.02.
        GlStateManager.func_179109_b(0.0f, 0.0f, (int)rem * 0.02f);

        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179118_c();
        GlStateManager.func_179132_a(false);

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0f, 240.0f);
        func_110776_a(tex);

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();
        float xOff = 0.5f;
        float zOff = 0.0f;
        int i = 0;

        buf.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        while (rem > 0.0f) {
            int frame = fire.field_70173_aa % TOTAL_FRAMES;
            // Layers alternate between the right and left halves of the sheet. The swap below
            // mirrors even layers, so at -xOff even layers sample U 1.0 and odd layers sample U
            // 0.0, and both sample 0.5 at +xOff.
            boolean evenLayer = (i % 2 == 0);
            float minU = evenLayer ? 0.5f : 0.0f;
            float maxU = evenLayer ? 1.0f : 0.5f;
            float minV = (float) frame / TOTAL_FRAMES;
            float maxV = (float)(frame + 1) / TOTAL_FRAMES;
            if (evenLayer) {
                float tmp = maxU; maxU = minU; minU = tmp;
            }
            // Each quad spans -yDrop to 1.4 - yDrop, so consecutive quads overlap as yDrop falls
            // by 0.45. xOff shrinks by 10% each layer (0.5, 0.45, 0.405, and so on), and every
            // vertex uses alpha 230.
            buf.func_181662_b(xOff, -yDrop, zOff).func_187315_a(maxU, maxV).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(-xOff, -yDrop, zOff).func_187315_a(minU, maxV).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(-xOff, 1.4f - yDrop, zOff).func_187315_a(minU, minV).func_181669_b(255, 255, 255, 230).func_181675_d();
            buf.func_181662_b(xOff, 1.4f - yDrop, zOff).func_187315_a(maxU, minV).func_181669_b(255, 255, 255, 230).func_181675_d();
            rem -= 0.45f;
            yDrop -= 0.45f;
            xOff *= 0.9f;
            zOff += 0.03f;
            ++i;
        }
        // All layers are sent in a single draw after the loop.
        tess.func_78381_a();

        GlStateManager.func_179132_a(true);
        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179121_F();
        GlStateManager.func_179145_e();
    }

    /**
     * Matching is case-sensitive. BLACK_CLONE reuses BLACK's texture, and null or unrecognised
     * strings return null.
     */
    private static ResourceLocation getTexture(String type) {
        if (type == null) return null;
        switch (type) {
            case "BLUE":           return BLUE;
            case "PURPLE":         return PURPLE;
            case "RED":            return RED;
            case "BLACK":          return BLACK;
            case "WHITE":          return WHITE;
            case "ORANGE":         return ORANGE;
            case "GREEN":          return GREEN;
            case "CYAN":           return CYAN;
            case "BLACK_CLONE":    return BLACK;
            default:               return null;
        }
    }
}
