// Stand-in of Mojang blaze3d (Minecraft 1.20.1) for this project, written from the mod's calls.
package com.mojang.blaze3d.vertex;
import com.mojang.blaze3d.systems.RenderSystem;
public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }
    public void m_85914_() { builder.standInEnd(RenderSystem.standInTexture); }
}
