/*
 * Renderer for EntityGateArrow that never draws anything: the draw method is empty and the texture
 * lookup returns null.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.entity.EntityGateArrow;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderGateArrow extends Render<EntityGateArrow> {

    public RenderGateArrow(RenderManager manager) {
        super(manager);
        this.field_76989_e = 0f;
    }

    @Override
    public void func_76986_a(EntityGateArrow entity, double x, double y, double z,
                         float entityYaw, float partialTicks) {
        // invisible
    }

    @Override
    protected ResourceLocation func_110775_a(EntityGateArrow entity) {
        // A null texture is never bound, because func_76986_a never requests a texture.
        return null;
    }
}
