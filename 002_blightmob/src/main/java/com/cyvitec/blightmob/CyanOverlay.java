/*
 * Draws a full-screen cyan-curse texture whose alpha eases toward 0.85 while a locked mob exists,
 * and back toward 0 otherwise. ClientPacketHandler calls setCursing and reset. onRender runs after
 * the hotbar overlay; it polls the locked entity every 10 renders, steps alpha, then draws a
 * textured quad with that alpha. Level load or unload, or a missing player or level, zero alpha at
 * once instead of fading.
 */
package com.cyvitec.blightmob;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * 客户端：青罪屏幕纹理 Overlay。
 *
 * 作用：
 *   - 收到 CameraLockPacket 锁定生物后，全屏纹理渐入至 0.85 透明度；
 *   - 每渲染 10 帧检查一次锁定生物是否仍存活，不存在时重置 cursingMobId=-1 并渐出。
 */
@Mod.EventBusSubscriber(modid = CustomBlightMod.MODID, value = Dist.CLIENT)
public class CyanOverlay {

    private static final ResourceLocation OVERLAY_TEX =
            new ResourceLocation("blightmob", "textures/gui/cyan_curse.png");

    /** 当前被锁定的生物 entityId，-1 = 无 */
    public static int    cursingMobId = -1;
    /** 最近一次轮询的生物存活状态 */
    private static boolean mobAlive   = false;
    /**
     * Counts hotbar renders since the last poll, so the poll interval in real time depends on
     * frame rate.
     */
    private static int    checkTimer  = 0;
    /** 当前透明度 */
    private static float  alpha       = 0f;
    /** 渐出进行中 */
    private static boolean fadingOut   = false;

    /**
     * Clears the lock but leaves alpha untouched, so the overlay fades out over the following
     * frames. Callers that want it gone at once also set alpha to 0.
     */
    public static void reset() {
        cursingMobId = -1;
        mobAlive     = false;
        checkTimer   = 0;
        fadingOut    = false;
    }

    /** 收到 CameraLockPacket 时调用，激活青罪 overlay（渐入） */
    public static void setCursing(int id) {
        // Alpha is not changed here, so fade-in starts from whatever remains. For example, a lock
        // arriving mid fade-out at 0.4 climbs back to 0.85 in 9 frames.
        cursingMobId = id;
        mobAlive     = true;
        checkTimer   = 0;
        fadingOut    = false;
    }

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load e) {
        if (!e.getLevel().m_5776_()) return;
        // 切世界/重登时立即清零透明度并重置状态
        alpha = 0f;
        reset();
    }

    @SubscribeEvent
    public static void onWorldUnload(LevelEvent.Unload e) {
        if (!e.getLevel().m_5776_()) return;
        // 断开连接时同样清零透明度
        alpha = 0f;
        reset();
    }

    @SubscribeEvent
    public static void onRender(RenderGuiOverlayEvent.Post event) {
        // Filtering to a single overlay type makes this run once per GUI render instead of once
        // per overlay.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            // 无玩家或世界时清零
            alpha = 0f;
            reset();
            return;
        }

        // 轮询检查（每 10 帧一次）
        if (cursingMobId != -1) {
            // The pre-increment means the lookup happens on the 10th call after a lock or after
            // the last poll; calls 1 to 9 only count.
            if (++checkTimer >= 10) {
                checkTimer = 0;
                Entity mob = mc.f_91073_.m_6815_(cursingMobId);
                mobAlive = (mob != null && mob.m_6084_());

                // 发现生物不存在 → 触发渐出
                if (!mobAlive) {
                    fadingOut    = true;
                    cursingMobId = -1;
                }
            }
        }

        // 渐入/渐出逻辑
        float targetAlpha = (cursingMobId != -1 && mobAlive) ? 0.85f : 0f;

        // Fade-out is 0.014 per frame, so a full 0.85 takes about 61 frames; fade-in at 0.05
        // reaches 0.85 in 17.
        if (fadingOut || targetAlpha == 0f) {
            // 渐出：每帧减 0.014f
            alpha = Math.max(0f, alpha - 0.014f);
            if (alpha <= 0f) fadingOut = false;
        } else {
            // 渐入：每帧加 0.05f，直到目标 0.85f
            alpha = Math.min(targetAlpha, alpha + 0.05f);
        }

        if (alpha < 0.01f) return;

        float sw = mc.m_91268_().m_85445_();
        float sh = mc.m_91268_().m_85446_();

        Matrix4f mat = event.getGuiGraphics().m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172820_);
        RenderSystem.setShaderTexture(0, OVERLAY_TEX);
        // The shader colour stays white and opaque, so the per-vertex alpha alone sets the
        // overlay's transparency.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        BufferBuilder buf = Tesselator.m_85913_().m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        // Four corners spanning 0..sw and 0..sh, with UVs 0 to 1, stretch the texture once across
        // the whole GUI area.
        buf.m_252986_(mat, 0f, sh, 0f).m_7421_(0f, 1f).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        buf.m_252986_(mat, sw, sh, 0f).m_7421_(1f, 1f).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        buf.m_252986_(mat, sw, 0f, 0f).m_7421_(1f, 0f).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        buf.m_252986_(mat, 0f, 0f, 0f).m_7421_(0f, 0f).m_85950_(1f, 1f, 1f, alpha).m_5752_();
        Tesselator.m_85913_().m_85914_();
        RenderSystem.disableBlend();
    }
}
