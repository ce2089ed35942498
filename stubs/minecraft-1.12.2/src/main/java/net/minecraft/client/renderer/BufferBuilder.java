// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    int vertices;
    public void func_181668_a(int mode, VertexFormat format) { vertices = 0; }
    /**
     * Only counts vertices; Minecraft stores the vertex data.
     */
    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
    public BufferBuilder func_187315_a(double u, double v) { return this; }
    public BufferBuilder func_181669_b(int r, int g, int b, int a) { return this; }
    public void func_181675_d() { vertices++; }
}
