// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * The base draw is empty, where the real one may draw the entity's name label.
 */
public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;
    protected Render(RenderManager manager) { field_76990_c = manager; }
    protected abstract ResourceLocation func_110775_a(T entity);
    public boolean func_177071_a(T entity, ICamera camera, double camX, double camY, double camZ) {
        return entity.func_145770_h(camX, camY, camZ) && (entity.field_70158_ak || camera.func_78546_a(entity.func_174813_aQ()));
    }
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}
    protected void func_110776_a(ResourceLocation location) { field_76990_c.field_78724_e.func_110577_a(location); }
}
