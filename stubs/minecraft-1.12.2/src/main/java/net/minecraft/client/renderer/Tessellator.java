// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

/**
 * Drawing only logs a quad count, vertices over four, instead of rendering.
 */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();
    public static Tessellator func_178181_a() { return INSTANCE; }
    public BufferBuilder func_178180_c() { return buffer; }
    public void func_78381_a() {
        int quads = buffer.vertices / 4;
        buffer.vertices = 0;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && quads > 0) mc.standInDraw("quads " + mc.func_110434_K().standInBound() + " x" + quads
                + String.format(java.util.Locale.ROOT, " alpha=%.2f", GlStateManager.alpha) + GlStateManager.standInAt());
    }
}
