// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
    /**
     * The fallback builder is ignored; each render type gets its own builder.
     */
    static BufferSource m_109898_(BufferBuilder fallback) { return new BufferSource(); }
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();
        public VertexConsumer m_6299_(RenderType type) { return builders.computeIfAbsent(type, t -> new BufferBuilder()); }
        public void m_109911_() { builders.forEach((t, b) -> b.standInEnd(t)); builders.clear(); }
    }
}
