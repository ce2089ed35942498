// Stand-in of Spartan Weaponry 1.20 for this project, written from the mod's calls.
package com.oblivioussp.spartanweaponry.client.renderer.entity;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.oblivioussp.spartanweaponry.entity.projectile.ThrowingWeaponEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public class ThrowingWeaponRenderer extends EntityRenderer<ThrowingWeaponEntity> {
    public ThrowingWeaponRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
    public ResourceLocation m_5478_(ThrowingWeaponEntity entity) { return new ResourceLocation("minecraft", "textures/atlas/blocks.png"); }
    /**
     * Draws nothing; it only records the item id and entity id in RenderSystem.standInDrawn.
     */
    public void m_7392_(ThrowingWeaponEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        RenderSystem.standInDrawn.add("item " + ForgeRegistries.ITEMS.getKey(entity.getWeapon().m_41720_()) + " thrown #" + entity.m_19879_());
    }
}
