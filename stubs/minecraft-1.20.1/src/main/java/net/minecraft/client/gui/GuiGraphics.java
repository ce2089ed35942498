// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.gui;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Vector3f;
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public PoseStack m_280168_() { return pose; }
    /**
     * Draws nothing; logs the text, colour and pose-transformed position.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector3f p = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        RenderSystem.standInDrawn.add(String.format("text \"%s\" #%08x at %d,%d", text, color, (int) p.x, (int) p.y));
        return x + font.m_92895_(text);
    }
}
