// Stand-in of Spartan Weaponry (1.12) for this project, written from the mod's calls.
package com.oblivioussp.spartanweaponry.client.render.projectile;

import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownWeapon;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public class RenderFactoryThrownWeapon implements IRenderFactory<EntityThrownWeapon> {
    @Override
    public Render<? super EntityThrownWeapon> createRenderFor(RenderManager manager) {
        return new Render<EntityThrownWeapon>(manager) {
            @Override
            protected ResourceLocation func_110775_a(EntityThrownWeapon entity) { return null; }
            @Override
            public void func_76986_a(EntityThrownWeapon entity, double x, double y, double z, float yaw, float partialTicks) {
                Minecraft.func_71410_x().func_175597_ag().func_178099_a(null, entity.getWeapon(), ItemCameraTransforms.TransformType.FIXED);
            }
        };
    }
}
