package com.cyvitec.blightmob.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.cyvitec.blightmob.entity.EnumaWaveEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/** Draws an Enuma Elish wave as one textured quad facing its direction of travel. */
@OnlyIn(Dist.CLIENT)
public class EnumaWaveRenderer extends EntityRenderer<EnumaWaveEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("customblight", "textures/entity/enuma_wave.png");
    /**
     * The quad is 4 blocks wide and 2 tall, centred on the entity.
     */
    private static final float HALF_WIDTH  = 2.0F;
    private static final float HALF_HEIGHT = 1.0F;

    public EnumaWaveRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(EnumaWaveEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // turn the quad's normal (+Z) onto the wave's direction
        float yaw   = (float) Math.atan2(entity.getDirX(), entity.getDirZ());
        // For example, direction (1,0,0) gives yaw π/2 and pitch 0, and (0,-1,0) gives pitch π/2.
        // A dirY outside [-1, 1] makes asin return NaN.
        float pitch = (float) Math.asin(-entity.getDirY());
        // Paired with the pop below, so the rotation is undone before the base render call.
        poseStack.m_85836_();
        poseStack.m_252781_(new Quaternionf().rotationYXZ(yaw, pitch, 0.0F));
        Matrix4f mat  = poseStack.m_85850_().m_252922_();
        Matrix3f norm = poseStack.m_85850_().m_252943_();
        VertexConsumer vc = buffer.m_6299_(RenderType.m_234338_(m_5478_(entity)));
        // v is 1 on the bottom edge and 0 on the top, so the image is drawn upright.
        vertex(vc, mat, norm, -HALF_WIDTH, -HALF_HEIGHT, 0.0F, 1.0F, packedLight);
        vertex(vc, mat, norm,  HALF_WIDTH, -HALF_HEIGHT, 1.0F, 1.0F, packedLight);
        vertex(vc, mat, norm,  HALF_WIDTH,  HALF_HEIGHT, 1.0F, 0.0F, packedLight);
        vertex(vc, mat, norm, -HALF_WIDTH,  HALF_HEIGHT, 0.0F, 0.0F, packedLight);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static void vertex(VertexConsumer vc, Matrix4f mat, Matrix3f norm,
                               float x, float y, float u, float v, int light) {
        // Untinted white at full alpha. The normal is local +Z, turned by the same rotation as the
        // quad.
        vc.m_252986_(mat, x, y, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 0.0F, 1.0F).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(EnumaWaveEntity entity) {
        return TEXTURE;
    }
}
