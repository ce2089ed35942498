// Stand-in of Forge 47 (Minecraft 1.20.1) for this project, written from the mod's calls.
package net.minecraftforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
public class RenderPlayerEvent extends Event {
    private final Player player; private final PoseStack poseStack; private final MultiBufferSource buffers;
    RenderPlayerEvent(Player player, PoseStack poseStack, MultiBufferSource buffers) { this.player = player; this.poseStack = poseStack; this.buffers = buffers; }
    public Player getEntity() { return player; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player, PoseStack poseStack, MultiBufferSource buffers) { super(player, poseStack, buffers); }
    }
    public static class Post extends RenderPlayerEvent {
        public Post(Player player, PoseStack poseStack, MultiBufferSource buffers) { super(player, poseStack, buffers); }
    }
}
