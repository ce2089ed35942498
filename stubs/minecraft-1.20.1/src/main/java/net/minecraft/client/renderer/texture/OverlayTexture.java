// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer.texture;
public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
