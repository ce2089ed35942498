/*
 * Renders ShadowCloneEntity with a standard humanoid model baked from a vanilla model layer, and
 * always uses the Flamereaver texture. That texture path is the same one WrapperNetworkPlayerInfo
 * gives Flamereaver players, so clones look like the player in that mode.
 */
package com.cyvitec.blightmob.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyvitec.blightmob.entity.ShadowCloneEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShadowCloneRenderer extends HumanoidMobRenderer<ShadowCloneEntity, HumanoidModel<ShadowCloneEntity>> {

    private static final ResourceLocation FLAMEREAVER_TEXTURE =
            new ResourceLocation("customblight", "textures/entity/flamereaver_mode.png");

    public ShadowCloneRenderer(EntityRendererProvider.Context ctx) {
        // The 0.5f passed to HumanoidMobRenderer is the shadow radius.
        super(ctx, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(ShadowCloneEntity entity) {
        // Every clone gets this texture whatever its state.
        return FLAMEREAVER_TEXTURE;
    }

    @Override
    public void m_7392_(ShadowCloneEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This only delegates, so rendering matches the parent renderer exactly.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
