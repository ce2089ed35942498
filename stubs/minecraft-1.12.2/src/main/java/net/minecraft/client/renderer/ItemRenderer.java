// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;

import java.util.Locale;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/**
 * Only logs draws; first-person drawing covers just a non-empty main-hand item, where the real
 * class also renders the off hand.
 */
public class ItemRenderer {
    private final Minecraft mc;
    public ItemRenderer(Minecraft mc) { this.mc = mc; }
    public void func_178099_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform) {
        if (stack != null && !stack.func_190926_b()) mc.standInDraw("item " + stack.func_77973_b().getRegistryName() + GlStateManager.standInAt());
    }
    public void func_78440_a(float partialTicks) {
        AbstractClientPlayer player = mc.field_71439_g;
        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b()) func_187457_a(player, partialTicks, player.field_70125_A, EnumHand.MAIN_HAND, player.field_70733_aJ, held, 1.0F);
    }
    private void func_187457_a(AbstractClientPlayer player, float partialTicks, float pitch, EnumHand hand, float swingProgress, ItemStack stack, float equippedProgress) {
        mc.standInDraw(String.format(Locale.ROOT, "hand item %s swing=%.2f", stack.func_77973_b().getRegistryName(), swingProgress));
    }
}
