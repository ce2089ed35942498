/*
 * Draws animated blight fire on blighted living entities in one of two passes. After each
 * living-entity render, onRenderLiving draws stacked quads in that entity's pose, using its packed
 * light, and records its id. At the AFTER_TRANSLUCENT_BLOCKS stage, onRenderLevel draws the same
 * fire at interpolated world positions for nearby blighted entities that were not recorded, using
 * a fixed light, and then clears the set. Both draw methods share one static quaternion, so their
 * calls must not overlap.
 */
package com.cyvitec.blightmob;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "customblight", value = Dist.CLIENT)
public class BlightRenderHandler {

    // ── Base blight textures ──────────────────────────────────────────────────
    private static final ResourceLocation BLUE   = new ResourceLocation("blightmob",     "textures/entity/blightfire1.png");
    private static final ResourceLocation PURPLE = new ResourceLocation("blightmob",     "textures/entity/blightfire2.png");
    private static final ResourceLocation RED    = new ResourceLocation("blightmob",     "textures/entity/blightfire3.png");
    private static final ResourceLocation BLACK  = new ResourceLocation("blightmob",     "textures/entity/blightfire4.png");
    private static final ResourceLocation WHITE  = new ResourceLocation("blightmob",     "textures/entity/blightfire5.png");
    private static final ResourceLocation ORANGE = new ResourceLocation("blightmob",     "textures/entity/blightfire6.png");
    private static final ResourceLocation GREEN  = new ResourceLocation("blightmob",     "textures/entity/blightfire7.png");
    private static final ResourceLocation CYAN   = new ResourceLocation("blightmob",     "textures/entity/blightfire8.png");

    // ── Ultra blight textures ─────────────────────────────────────────────────
    private static final ResourceLocation ULTRA1 = new ResourceLocation("customblight", "textures/entity/ultrablightfire1.png");
    private static final ResourceLocation ULTRA2 = new ResourceLocation("customblight", "textures/entity/ultrablightfire2.png");
    private static final ResourceLocation ULTRA3 = new ResourceLocation("customblight", "textures/entity/ultrablightfire3.png");
    private static final ResourceLocation ULTRA4 = new ResourceLocation("customblight", "textures/entity/ultrablightfire4.png");

    // 32 animation frames stacked vertically in the texture
    private static final int TOTAL_FRAMES = 32;

    // Tracks entities drawn by the entity render pass this frame
    // so the world render can skip them and avoid double-drawing
    private static final Set<Integer> renderedThisFrame = new HashSet<>();

    // Reusable quaternion — avoids allocation every frame
    private static final Quaternionf TEMP_QUAT = new Quaternionf();

    // ── Entity render ─────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<? extends LivingEntity, ?> event) {
        LivingEntity entity = event.getEntity();
        IBlightData data = BlightDataCapability.get(entity);
        // Entities without blight data, or without blight, are not recorded.
        if (data == null || !data.hasBlight()) return;

        // Mark so the world-render pass skips this entity
        renderedThisFrame.add(entity.m_19879_());

        // The id is recorded even when the type has no texture; getTexture gives null for any type
        // outside its switch, and then neither pass draws anything.
        ResourceLocation tex = getTexture(data);
        if (tex == null) return;

        renderFireOnEntity(
                entity,
                event.getPoseStack(),
                event.getMultiBufferSource(),
                event.getPackedLight(),
                tex
        );
    }

    // ── World render ──────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires for several stages each frame, and only this one draws.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        // With no level or no local player, nothing is drawn and renderedThisFrame is not cleared,
        // so recorded ids stay until a later full pass.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        Camera camera = mc.f_91063_.m_109153_();
        PoseStack stack = event.getPoseStack();
        // The world pass writes into its own buffer source built on the Tesselator's builder; the
        // m_109911_ call on it must stay after the forEach so that it covers every entity.
        MultiBufferSource.BufferSource batchSource =
                MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_());

        // Candidates are the LivingEntity results of m_45976_ for
        // mc.f_91074_.m_20191_().m_82400_(64.0); the capability check then filters them.
        mc.f_91073_.m_45976_(LivingEntity.class, mc.f_91074_.m_20191_().m_82400_(64.0))
                .forEach(entity -> {
                    IBlightData data = BlightDataCapability.get(entity);
                    if (data == null || !data.hasBlight()) return;
                    // Skips entities the entity pass already drew, so none gets fire twice.
                    if (renderedThisFrame.contains(entity.m_19879_())) return;

                    ResourceLocation tex = getTexture(data);
                    if (tex == null) return;

                    renderFireWorld(
                            entity, stack,
                            camera,
                            event.getPartialTick(),
                            tex, batchSource
                    );
                });

        batchSource.m_109911_();
        // Clearing after the loop means each set of recorded ids serves one world pass only.
        renderedThisFrame.clear();
    }

    // ── Texture lookup ────────────────────────────────────────────────────────

    private static ResourceLocation getTexture(IBlightData data) {
        // A switch on a String throws NullPointerException when getBlightType returns null, so the
        // type must not be null; BLACK_CLONE shares BLACK's texture.
        return switch (data.getBlightType()) {
            case "BLUE"        -> BLUE;
            case "PURPLE"      -> PURPLE;
            case "RED"         -> RED;
            case "BLACK",
                 "BLACK_CLONE" -> BLACK;
            case "WHITE"       -> WHITE;
            case "ORANGE"      -> ORANGE;
            case "GREEN"       -> GREEN;
            case "CYAN"        -> CYAN;
            case "ULTRA1"      -> ULTRA1;
            case "ULTRA2"      -> ULTRA2;
            case "ULTRA3"      -> ULTRA3;
            case "ULTRA4"      -> ULTRA4;
            default            -> null;
        };
    }

    /**
     * Looks up the capability first; returns null when the entity has no blight data or its type
     * has no texture.
     */
    private static ResourceLocation getTexture(LivingEntity entity) {
        IBlightData data = BlightDataCapability.get(entity);
        if (data == null) return null;
        return getTexture(data);
    }

    // ── Entity-pass fire render ───────────────────────────────────────────────

    private static void renderFireOnEntity(
            LivingEntity entity,
            PoseStack stack,
            MultiBufferSource bufferSource,
            int packedLight,
            ResourceLocation tex
    ) {
        VertexConsumer vc = bufferSource.m_6299_(RenderType.m_234338_(tex));
        stack.m_85836_();

        float bbW = entity.m_20205_();
        float bbH = entity.m_20206_();

        // w is 1.8 times entity.m_20205_() and is passed for all three axes; e.g. 0.6 gives 1.08.
        float w = bbW * 1.8F;
        stack.m_85841_(w, w, w);

        float hwRatio = bbH / w;
        float yOffset = 0.0F;
        float xOffset = 0.5F;
        float zOffset = 0.0F;
        final float layerStep = 0.45F;
        // The loop runs once per layerStep of remaining, rounded up, and at least once; e.g.
        // m_20206_() 1.95 over w 1.08 gives about 1.806, which takes five passes before going
        // below zero.
        float remaining = Math.max(hwRatio, layerStep);

        // Yaw-only billboard toward the camera — reuse quaternion to avoid allocation
        Quaternionf cam = Minecraft.m_91087_().f_91063_.m_109153_().m_253121_();
        // Only the y and w parts of the camera rotation are kept, giving a turn about the vertical
        // axis alone; dropping x and z shortens the quaternion, so normalize restores unit length
        // before it is applied.
        TEMP_QUAT.set(0.0F, cam.y(), 0.0F, cam.w()).normalize();
        stack.m_252781_(TEMP_QUAT);
        // The z offset grows with stack height; e.g. remaining 1.806 gives about 0.036.
        stack.m_252880_(0.0F, 0.0F, remaining * 0.02F);

        // Both matrices are read after every transform above, so each vertex below uses the final
        // pose.
        Matrix4f mat  = stack.m_85850_().m_252922_();
        Matrix3f norm = stack.m_85850_().m_252943_();

        // The frame cycles through 32 rows; e.g. entity.f_19797_ of 37 picks frame 5, sampled from
        // v 5/32 = 0.15625 to 6/32 = 0.1875.
        int frame = entity.f_19797_ % TOTAL_FRAMES;
        int light = packedLight;
        int i = 0;

        while (remaining > 0.0F) {
            // After the swap, even layers run from u 1.0 at −x to 0.5 at +x, which mirrors the
            // right half, and odd layers run from 0.0 to 0.5, so neighbouring layers never show
            // the same half the same way round.
            boolean swapU = (i % 2 == 0);

            float minU = swapU ? 0.5F : 0.0F;
            float maxU = swapU ? 1.0F : 0.5F;
            float minV = (float) frame       / TOTAL_FRAMES;
            float maxV = (float) (frame + 1) / TOTAL_FRAMES;

            if (swapU) { float t = minU; minU = maxU; maxU = t; }

            // The four corners of one layer's quad, 2·xOffset wide and 1.4 tall, in the order
            // bottom +x, bottom −x, top −x, top +x.
            vc.m_252986_(mat,  xOffset, yOffset,        zOffset).m_6122_(255, 255, 255, 255).m_7421_(maxU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();
            vc.m_252986_(mat, -xOffset, yOffset,        zOffset).m_6122_(255, 255, 255, 255).m_7421_(minU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();
            vc.m_252986_(mat, -xOffset, yOffset + 1.4F, zOffset).m_6122_(255, 255, 255, 255).m_7421_(minU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();
            vc.m_252986_(mat,  xOffset, yOffset + 1.4F, zOffset).m_6122_(255, 255, 255, 255).m_7421_(maxU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();

            // Each layer starts 0.45 higher, narrows to 90% of the previous half-width (0.5, 0.45,
            // 0.405, …) and sits 0.03 further along z, so the quads overlap in a tapering stack.
            remaining -= layerStep;
            yOffset   += layerStep;
            xOffset   *= 0.9F;
            zOffset   += 0.03F;
            i++;
        }

        // Pairs with stack.m_85836_() at the start, so the transforms above do not stay on the
        // caller's stack.
        stack.m_85849_();
    }

    // ── World fire render ─────────────────────────────────────────────────────

    private static void renderFireWorld(
            LivingEntity entity,
            PoseStack stack,
            Camera camera,
            float partialTick,
            ResourceLocation tex,
            MultiBufferSource.BufferSource batchSource
    ) {
        // Interpolates by partialTick between entity.f_19854_ and entity.m_20185_(), and likewise
        // for y and z; e.g. 10 and 11 with 0.25 give 10.25.
        double ex = entity.f_19854_ + (entity.m_20185_() - entity.f_19854_) * partialTick;
        double ey = entity.f_19855_ + (entity.m_20186_() - entity.f_19855_) * partialTick;
        double ez = entity.f_19856_ + (entity.m_20189_() - entity.f_19856_) * partialTick;

        double cx = camera.m_90583_().f_82479_;
        double cy = camera.m_90583_().f_82480_;
        double cz = camera.m_90583_().f_82481_;

        stack.m_85836_();
        // The translation is the entity position minus camera.m_90583_(), so the fire is placed
        // relative to the camera.
        stack.m_85837_(ex - cx, ey - cy, ez - cz);

        float bbW = entity.m_20205_();
        float bbH = entity.m_20206_();
        float w = bbW * 1.8F;
        stack.m_85841_(w, w, w);

        final float layerStep = 0.45F;
        // From here on, the layer stack is built exactly as in renderFireOnEntity, so a change to
        // the shape in one method needs the same change in the other.
        float remaining = Math.max(bbH / w, layerStep);
        float xOffset   = 0.5F;
        float yOffset   = 0.0F;
        float zOffset   = 0.0F;

        // Yaw-only billboard toward the camera — reuse quaternion to avoid allocation
        Quaternionf cam = camera.m_253121_();
        TEMP_QUAT.set(0.0F, cam.y(), 0.0F, cam.w()).normalize();
        stack.m_252781_(TEMP_QUAT);
        stack.m_252880_(0.0F, 0.0F, remaining * 0.02F);

        VertexConsumer vc = batchSource.m_6299_(RenderType.m_234338_(tex));
        Matrix4f mat  = stack.m_85850_().m_252922_();
        Matrix3f norm = stack.m_85850_().m_252943_();

        int frame = entity.f_19797_ % TOTAL_FRAMES;
        // A fixed packed light takes the place of the event's light, so the brightness of this
        // pass does not depend on where the entity stands.
        int light = 0xF000F0;
        int i = 0;

        while (remaining > 0.0F) {
            boolean swapU = (i % 2 == 0);

            float minU = swapU ? 0.5F : 0.0F;
            float maxU = swapU ? 1.0F : 0.5F;
            float minV = (float) frame       / TOTAL_FRAMES;
            float maxV = (float) (frame + 1) / TOTAL_FRAMES;

            if (swapU) { float t = minU; minU = maxU; maxU = t; }

            vc.m_252986_(mat,  xOffset, yOffset,        zOffset).m_6122_(255, 255, 255, 255).m_7421_(maxU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();
            vc.m_252986_(mat, -xOffset, yOffset,        zOffset).m_6122_(255, 255, 255, 255).m_7421_(minU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();
            vc.m_252986_(mat, -xOffset, yOffset + 1.4F, zOffset).m_6122_(255, 255, 255, 255).m_7421_(minU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();
            vc.m_252986_(mat,  xOffset, yOffset + 1.4F, zOffset).m_6122_(255, 255, 255, 255).m_7421_(maxU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();

            remaining -= layerStep;
            yOffset   += layerStep;
            xOffset   *= 0.9F;
            zOffset   += 0.03F;
            i++;
        }

        // Pairs with stack.m_85836_() above, so the event's pose stack comes back unchanged for
        // the next entity.
        stack.m_85849_();
    }
}
