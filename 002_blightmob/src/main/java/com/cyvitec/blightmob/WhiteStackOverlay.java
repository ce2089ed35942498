/*
 * Draws a stack counter after the vanilla HOTBAR overlay from the public statics currentStack and
 * lastHitTime, which this class only reads. Below 13 it shows a "☠ n/13" label centred 58 pixels
 * above the bottom edge, tinted by tier; at 13 or more it shows a warning at double size just
 * below screen centre. Either display stays opaque for 5 seconds after lastHitTime, fades linearly
 * over the next second, and then is not drawn until lastHitTime moves forward.
 */
package com.cyvitec.blightmob;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customblight", value = Dist.CLIENT)
public class WhiteStackOverlay {

    // текущий стэк
    public static int currentStack = 0;
    /**
     * Milliseconds from System.currentTimeMillis; at the initial 0, a positive currentStack is
     * already past the fade window and is not drawn.
     */
    public static long lastHitTime = 0;

    // после lastHit + FADE_DELAY_MS начинаем исчезать
    private static final long FADE_DELAY_MS = 5000; // 5 секунд
    private static final long FADE_DURATION_MS = 1000; // 1 секунда плавного исчезновения

    @SubscribeEvent
    public static void onRenderHotbar(RenderGuiOverlayEvent.Post event) {

        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        if (currentStack <= 0) return; // пустой стэк — ничего не показываем

        // расчёт прозрачности
        long timeSinceHit = System.currentTimeMillis() - lastHitTime;
        float alpha;

        if (timeSinceHit < FADE_DELAY_MS) {
            alpha = 1.0f; // полностью видно
        } else if (timeSinceHit < FADE_DELAY_MS + FADE_DURATION_MS) {
            // For example, 5500 ms after the hit gives 1 − 500/1000 = 0.5.
            alpha = 1.0f - (timeSinceHit - FADE_DELAY_MS) / (float)FADE_DURATION_MS;
        } else {
            return; // уже исчез
        }

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics graphics = event.getGuiGraphics();

        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();

        PoseStack pose = graphics.m_280168_();

        // включаем blend для прозрачности
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        if (currentStack >= 13) {
            String text = "The mob adapted to your existence, better RUN NOW";
            int color = applyAlpha(0xFF5555, alpha); // красный цвет с прозрачностью
            // The text is drawn at 0,0, so its position and size come only from the pose calls
            // between m_85836_() and m_85849_().
            pose.m_85836_();

            float scale = 2f; // можно настроить
            // The width is scaled because the translation is in unscaled units: 100-wide text at
            // scale 2 on a 480-wide screen starts at x = 140.
            float textWidth = mc.f_91062_.m_92895_(text) * scale;

            pose.m_252880_((screenW - textWidth) / 2.0f, screenH / 2.0f + 20.0f, 0.0f);
            pose.m_85841_(scale, scale, 1.0f);

            graphics.m_280056_(mc.f_91062_, text, 0, 0, color, true);

            pose.m_85849_();
        } else {
            String text = "☠ " + currentStack + "/13";
            // градитируем цвет с прозрачностью
            int baseColor;
            // Counts 1–6 use 0xFFFFFF, 7–9 use 0xFFAA00, and 10–12 use 0xFF5555.
            if (currentStack >= 10) baseColor = 0xFF5555;
            else if (currentStack >= 7) baseColor = 0xFFAA00;
            else baseColor = 0xFFFFFF;

            int color = applyAlpha(baseColor, alpha);

            // Integer halving centres the label; an odd width shifts it half a pixel left.
            int x = screenW / 2 - mc.f_91062_.m_92895_(text) / 2;
            int y = screenH - 58;

            graphics.m_280056_(mc.f_91062_, text, x, y, color, true);
        }
        // выключаем blend
        RenderSystem.disableBlend();
    }

    // Helper: изменяем альфу цвета
    private static int applyAlpha(int rgb, float alpha) {
        // шрифт рисует альфу ниже 4 полностью непрозрачной
        int a = Math.max(4, Math.min(255, (int)(alpha * 255)));
        // Alpha fills the top byte and any top byte in rgb is masked off: alpha 0.5 gives a = 127,
        // turning 0xFFAA00 into 0x7FFFAA00.
        return (a << 24) | (rgb & 0x00FFFFFF);
    }
}
