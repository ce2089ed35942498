/*
 * Draws animated flame quads around any player whose blight data reports Flamereaver active,
 * hooked into the post-render player event. It skips the local player when the first-person check
 * holds. It loads the player's blight data and sizes the flames from the player's hitbox, then
 * turns the pose by the camera's yaw alone. It then stacks textured quads upward until the
 * player's height is covered. The sprite-strip frame is picked from an int on the player, so every
 * layer in one call shows the same frame.
 */
package com.cyvitec.blightmob.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// Flammen-Billboards um Spieler im Flamereaver-Modus: übereinander
// geschichtete Quads der Flammen-Textur, animiert über einen Sprite-Streifen.
// In der Ego-Perspektive wird die eigene Figur ausgelassen.
@Mod.EventBusSubscriber(modid = "customblight", value = Dist.CLIENT)
public class FlamereaverPlayerRenderer {

    /**
     * This uses the "blightmob" namespace, while the skin and clone textures in the other
     * renderers use "customblight".
     */
    private static final ResourceLocation FLAME_TEX = new ResourceLocation(
            "blightmob", "textures/entity/flamereaverblightfire.png");
    // Anzahl der Frames im Sprite-Streifen.
    private static final int TOTAL_FRAMES = 32;

    /**
     * One shared instance is refilled on each call, so it carries no meaning between calls.
     */
    private static final Quaternionf TEMP_QUAT = new Quaternionf();

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();

        Minecraft mc = Minecraft.m_91087_();

        // Both conditions must hold to skip, so other players are still drawn in first person.
        if (mc.f_91066_.m_92176_().m_90612_() && player == mc.f_91074_) {
            return;
        }

        IBlightData data = BlightDataCapability.get(player);
        if (data == null || !data.isFlamereaverActive()) return;

        float bbW = player.m_20205_();
        float bbH = player.m_20206_();

        // Flammen 80% breiter als die Spielerhitbox.
        float w = bbW * 1.8f;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource bufferSource = event.getMultiBufferSource();
        VertexConsumer vc = bufferSource.m_6299_(
                RenderType.m_234338_(FLAME_TEX));
        poseStack.m_85836_();

        poseStack.m_85841_(w, w, w);

        // Schichten werden gestapelt, bis die Spielerhöhe (mindestens eine
        // Schicht) abgedeckt ist; jede Schicht wird zur Spitze hin schmaler.
        float layerStep = 0.45f;
        // Dividing bbH by w puts height in units of w. For example, bbW 0.6 and bbH 1.8 give w
        // 1.08 and height about 1.667. The max with layerStep means the loop always draws at least
        // one layer.
        float height = Math.max(bbH / w, layerStep);
        float xOff = 0.5f, yOff = 0.0f, zOff = 0.0f;

        // Nur die Gierung der Kamera übernehmen, damit die Flammen der
        // Blickrichtung folgen, aber aufrecht bleiben.
        var camera = mc.f_91063_.m_109153_();
        Quaternionf camQuat = camera.m_253121_();
        // Zeroing x and z and renormalizing keeps only the yaw part at unit length. For example,
        // (0.3, 0.6, 0, 0.74) becomes (0, 0.6, 0, 0.74), whose length is about 0.953, and
        // normalizes to about (0, 0.63, 0, 0.777).
        TEMP_QUAT.set(0f, camQuat.y(), 0f, camQuat.w()).normalize();
        poseStack.m_252781_(TEMP_QUAT);

        // The z value scales with the starting height and is taken before the loop uses height up;
        // height 1.667 gives about 0.033.
        poseStack.m_252880_(0f, 0f, height * 0.02f);

        // Both matrices are read once, after every pose change above, so all layers share the same
        // transform.
        Matrix4f mat = poseStack.m_85850_().m_252922_();
        Matrix3f norm = poseStack.m_85850_().m_252943_();

        // For example, a value of 70 gives frame 6, so v runs from 6/32 = 0.1875 down to 7/32 =
        // 0.21875.
        int frame = player.f_19797_ % TOTAL_FRAMES;

        int i = 0;
        // With height 1.667 the loop runs at heights 1.667, 1.217, 0.767 and 0.317, giving four
        // layers. xOff shrinks from 0.5 to 0.45, 0.405 and 0.3645.
        while (height > 0.0f) {
            // Abwechselnd linke und rechte Texturhälfte pro Schicht.
            boolean swap = (i % 2 == 0);
            float left = swap ? 0.0f : 0.5f;
            float right = swap ? 0.5f : 1.0f;
            float top = frame / (float) TOTAL_FRAMES;
            float bottom = (frame + 1) / (float) TOTAL_FRAMES;

            // The vertices go bottom right, bottom left, top left, top right, each with UVs to
            // match. Each quad is 1.4 tall while layers climb by only 0.45, so neighbouring layers
            // overlap.
            vc.m_252986_(mat, xOff, yOff, zOff)
                    .m_6122_(255, 255, 255, 230)
                    .m_7421_(right, bottom)
                    .m_86008_(0)
                    .m_85969_(0xF000F0)
                    .m_252939_(norm, 0, 1, 0)
                    .m_5752_();

            vc.m_252986_(mat, -xOff, yOff, zOff)
                    .m_6122_(255, 255, 255, 230)
                    .m_7421_(left, bottom)
                    .m_86008_(0)
                    .m_85969_(0xF000F0)
                    .m_252939_(norm, 0, 1, 0)
                    .m_5752_();

            vc.m_252986_(mat, -xOff, yOff + 1.4f, zOff)
                    .m_6122_(255, 255, 255, 230)
                    .m_7421_(left, top)
                    .m_86008_(0)
                    .m_85969_(0xF000F0)
                    .m_252939_(norm, 0, 1, 0)
                    .m_5752_();

            vc.m_252986_(mat, xOff, yOff + 1.4f, zOff)
                    .m_6122_(255, 255, 255, 230)
                    .m_7421_(right, top)
                    .m_86008_(0)
                    .m_85969_(0xF000F0)
                    .m_252939_(norm, 0, 1, 0)
                    .m_5752_();

            height -= layerStep;
            yOff += layerStep;
            xOff *= 0.9f;
            // The small z step per layer keeps overlapping layers off a shared plane.
            zOff += 0.03f;
            i++;
        }

        poseStack.m_85849_();
    }
}
