// Stand-in of Mojang blaze3d (Minecraft 1.20.1) for this project, written from the mod's calls.
package com.mojang.blaze3d.vertex;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.Locale;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
/**
 * Stores no vertex data, unlike the real builder: it only tracks transformed x/y and v bounds,
 * last alpha and vertex count, logged when ended.
 */
public class BufferBuilder implements VertexConsumer {
    private int vertices, alpha = 255;
    private float minX, minY, maxX, maxY, minV = 1, maxV;
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices = 0; alpha = 255; minV = 1; maxV = 0; }
    public VertexConsumer m_252986_(Matrix4f mat, float x, float y, float z) {
        Vector3f p = mat.transformPosition(new Vector3f(x, y, z));
        if (vertices == 0) { minX = maxX = p.x; minY = maxY = p.y; }
        minX = Math.min(minX, p.x); maxX = Math.max(maxX, p.x); minY = Math.min(minY, p.y); maxY = Math.max(maxY, p.y);
        return this;
    }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { alpha = a; return this; }
    public VertexConsumer m_7421_(float u, float v) { minV = Math.min(minV, v); maxV = Math.max(maxV, v); return this; }
    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int light) { return this; }
    public VertexConsumer m_252939_(Matrix3f mat, float x, float y, float z) { return this; }
    public void m_5752_() { vertices++; }
    public void standInEnd(Object texture) {
        if (vertices >= 4) RenderSystem.standInDrawn.add(String.format(Locale.ROOT, "quads %d %s alpha %.2f v %.3f-%.3f over (%.0f,%.0f)-(%.0f,%.0f)", vertices / 4, texture, alpha / 255f, minV, maxV, minX, minY, maxX, maxY));
        vertices = 0;
    }
}
