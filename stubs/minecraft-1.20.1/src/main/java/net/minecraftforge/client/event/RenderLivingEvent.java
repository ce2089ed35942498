// Stand-in of Forge 47 (Minecraft 1.20.1) for this project, written from the mod's calls.
package net.minecraftforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;
public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final T entity; private final PoseStack poseStack; private final MultiBufferSource buffers; private final int light;
    RenderLivingEvent(T entity, PoseStack poseStack, MultiBufferSource buffers, int light) { this.entity = entity; this.poseStack = poseStack; this.buffers = buffers; this.light = light; }
    public T getEntity() { return entity; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    public int getPackedLight() { return light; }
    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(T entity, PoseStack poseStack, MultiBufferSource buffers, int light) { super(entity, poseStack, buffers, light); }
    }
}
