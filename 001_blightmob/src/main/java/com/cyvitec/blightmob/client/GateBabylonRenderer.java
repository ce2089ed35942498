/*
 * After each world render, draws one visual item stack at each of six points on a ring around the
 * local player. It returns early if there is no player or the visual item is unregistered, and
 * draws nothing unless the player is using a GateKeyItem. The ring points are evenly spaced angles
 * at SPAWN_RADIUS, raised by SPAWN_HEIGHT and pushed SPAWN_FORWARD along the look direction. The
 * existing doc ties these points to where GateKeyHandler spawns its shots, so the four constants
 * must change together with that code.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.GateKeyItem;
import com.cyvitec.blightmob.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the Gate of Babylon portals while the player is using the Gate Key:
 * the gate_babylon_visual item at the six ring points where GateKeyHandler spawns its shots.
 */
@SideOnly(Side.CLIENT)
public class GateBabylonRenderer {

    private static final int   PORTALS       = 6;
    private static final float SPAWN_RADIUS  = 2.5f;
    private static final float SPAWN_HEIGHT  = 2.0f;
    private static final float SPAWN_FORWARD = 1.2f;

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null || ModItems.GATE_BABYLON_VISUAL == null) return;
        if (!player.func_184587_cr() || !(player.func_184607_cu().func_77973_b() instanceof GateKeyItem)) return;

        ItemStack visual = new ItemStack(ModItems.GATE_BABYLON_VISUAL);
        Vec3d look = player.func_70040_Z();
        ItemRenderer renderer = mc.func_175597_ag();

        // The render origin sits at the player's feet: offsets are relative to it
        for (int i = 0; i < PORTALS; i++) {
            // Angles are 60 degrees apart: i = 0 gives 0, i = 1 gives pi/3, and so on up to i = 5
            // at 5pi/3.
            double angle = (Math.PI * 2 / PORTALS) * i;
            // Example: with a look vector of (0, y, 1) and i = 0, x = 2.5 + 0 = 2.5 and z = 0 +
            // 1.2 = 1.2. Only the horizontal look components move the ring, so looking up or down
            // does not change its height.
            float x = (float) (Math.cos(angle) * SPAWN_RADIUS + look.field_72450_a * SPAWN_FORWARD);
            float y = SPAWN_HEIGHT;
            float z = (float) (Math.sin(angle) * SPAWN_RADIUS + look.field_72449_c * SPAWN_FORWARD);
            // Each portal's translation is pushed and popped around its own draw, so offsets do
            // not add up from one portal to the next.
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(x, y, z);
            renderer.func_178099_a(player, visual, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179121_F();
        }
    }
}
