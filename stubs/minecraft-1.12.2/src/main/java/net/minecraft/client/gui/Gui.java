// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public class Gui {
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();
        buf.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        buf.func_181662_b(x, y + height, 0).func_187315_a(u / textureWidth, (v + height) / textureHeight).func_181675_d();
        buf.func_181662_b(x + width, y + height, 0).func_187315_a((u + width) / textureWidth, (v + height) / textureHeight).func_181675_d();
        buf.func_181662_b(x + width, y, 0).func_187315_a((u + width) / textureWidth, v / textureHeight).func_181675_d();
        buf.func_181662_b(x, y, 0).func_187315_a(u / textureWidth, v / textureHeight).func_181675_d();
        tess.func_78381_a();
    }
}
