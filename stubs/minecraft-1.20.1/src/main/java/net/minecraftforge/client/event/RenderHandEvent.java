// Stand-in of Forge 47 (Minecraft 1.20.1) for this project, written from the mod's calls.
package net.minecraftforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
@Cancelable
public class RenderHandEvent extends Event {
    private final InteractionHand hand; private final PoseStack poseStack; private final MultiBufferSource buffers;
    private final int light; private final float partialTick, pitch; private final ItemStack stack;
    public RenderHandEvent(InteractionHand hand, PoseStack poseStack, MultiBufferSource buffers, int light, float partialTick, float pitch, ItemStack stack) {
        this.hand = hand; this.poseStack = poseStack; this.buffers = buffers; this.light = light; this.partialTick = partialTick; this.pitch = pitch; this.stack = stack;
    }
    public InteractionHand getHand() { return hand; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    public int getPackedLight() { return light; }
    public float getPartialTick() { return partialTick; }
    public float getInterpolatedPitch() { return pitch; }
    public ItemStack getItemStack() { return stack; }
}
