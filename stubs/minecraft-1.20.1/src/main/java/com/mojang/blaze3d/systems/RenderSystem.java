// Stand-in of Mojang blaze3d (Minecraft 1.20.1) for this project, written from the mod's calls.
package com.mojang.blaze3d.systems;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
public class RenderSystem {
    public static final List<String> standInDrawn = new ArrayList<>();
    public static ResourceLocation standInTexture;
    /**
     * These calls do nothing here; the real RenderSystem sets OpenGL state.
     */
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
    public static void setShaderTexture(int unit, ResourceLocation tex) { standInTexture = tex; }
    public static void setShaderColor(float r, float g, float b, float a) {}
}
