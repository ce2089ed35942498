// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Locale;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
public class ItemInHandRenderer {
    public void standInRenderHands(LocalPlayer player, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        float pitch = player.m_146909_(), swing = player.m_21324_(partialTick), strength = player.m_36403_(partialTick);
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_41619_() && hand == InteractionHand.OFF_HAND) continue;
            if (MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, poseStack, buffers, light, partialTick, pitch, stack))) continue;
            // Equip progress comes straight from attack strength cubed with no smoothing, and the
            // off hand is always fully raised, unlike Minecraft's eased hand heights.
            m_109371_(player, partialTick, pitch, hand, hand == InteractionHand.MAIN_HAND ? swing : 0f, stack, hand == InteractionHand.MAIN_HAND ? 1f - strength * strength * strength : 0f, poseStack, buffers, light);
        }
    }
    private void m_109371_(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swing, ItemStack stack, float equip, PoseStack poseStack, MultiBufferSource buffers, int light) {
        String item = stack.m_41619_() ? "empty" : String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        RenderSystem.standInDrawn.add(String.format(Locale.ROOT, "hand %s %s swing %.2f equip %.2f", hand.name().toLowerCase(Locale.ROOT), item, swing, equip)
                + ItemProperties.standInValues(stack, (ClientLevel) player.m_9236_(), player));
    }
}
