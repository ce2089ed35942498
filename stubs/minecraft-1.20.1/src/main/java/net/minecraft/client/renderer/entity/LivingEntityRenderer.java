// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadow) { super(ctx); }
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        RenderSystem.standInDrawn.add("model #" + entity.m_19879_() + " " + m_5478_(entity));
        // Only the Post event is posted; Forge also posts a cancellable Pre before drawing.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<T, M>(entity, poseStack, buffers, light));
    }
}
