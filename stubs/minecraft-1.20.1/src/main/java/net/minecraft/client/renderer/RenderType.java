// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class RenderType {
    private static final Map<ResourceLocation, RenderType> TYPES = new HashMap<>();
    private final ResourceLocation texture;
    private RenderType(ResourceLocation texture) { this.texture = texture; }
    public static RenderType m_234338_(ResourceLocation tex) { return TYPES.computeIfAbsent(tex, RenderType::new); }
    public String toString() { return texture.toString(); }
}
