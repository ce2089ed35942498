// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Holds only renderers made by Forge factories registered before construction, where the real
 * class also registers vanilla and player renderers.
 */
public class RenderManager {
    public double field_78730_l, field_78731_m, field_78728_n;
    public float field_78735_i;
    public final TextureManager field_78724_e;
    private final Map<Class<? extends Entity>, Render<?>> renderers = new HashMap<>();
    public RenderManager(TextureManager textures) {
        field_78724_e = textures;
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<? extends Entity>> e : RenderingRegistry.FACTORIES.entrySet())
            renderers.put(e.getKey(), e.getValue().createRenderFor(this));
    }
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(T entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            Render<?> r = renderers.get(c);
            if (r != null) return (Render<T>) r;
        }
        return null;
    }
}
