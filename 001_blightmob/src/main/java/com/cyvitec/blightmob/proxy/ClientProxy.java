/*
 * Sets up client-side rendering and input: preInit binds a renderer factory to each of three
 * entity classes, and init puts handler objects on the Forge event bus. One handler is added only
 * when RLCombatCompat reports its mod as loaded. None of the overrides calls super, so
 * CommonProxy's versions of these methods are not run on the client.
 */
package com.cyvitec.blightmob.proxy;

import com.oblivioussp.spartanweaponry.client.render.projectile.RenderFactoryThrownWeapon;
import com.cyvitec.blightmob.client.BlightRenderHandler;
import com.cyvitec.blightmob.client.CyanOverlay;
import com.cyvitec.blightmob.client.FlamereaverOverlay;
import com.cyvitec.blightmob.client.FlamereaverPlayerRenderer;
import com.cyvitec.blightmob.client.FlamereaverSkinRenderer;
import com.cyvitec.blightmob.client.GateBabylonRenderer;
import com.cyvitec.blightmob.client.NunchakuAttackHandler;
import com.cyvitec.blightmob.client.NunchakuBetterCombatHandler;
import com.cyvitec.blightmob.client.NunchakuMouseHandler;
import com.cyvitec.blightmob.client.NunchakuRenderHandler;
import com.cyvitec.blightmob.client.RenderBlightFire;
import com.cyvitec.blightmob.client.RenderGateArrow;
import com.cyvitec.blightmob.client.WhiteStackOverlay;
import com.cyvitec.blightmob.entity.EntityBlightFire;
import com.cyvitec.blightmob.entity.EntityGateArrow;
import com.cyvitec.blightmob.entity.EntityGateWeapon;
import com.cyvitec.blightmob.integration.RLCombatCompat;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy
{
    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        // Forge expects entity render factories to be registered during pre-initialization, before
        // the render manager builds renderers from them.
        RenderingRegistry.registerEntityRenderingHandler(EntityBlightFire.class, RenderBlightFire::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityGateArrow.class, RenderGateArrow::new);
        // Gate weapons reuse Spartan Weaponry's thrown-weapon render factory instead of a renderer
        // class from this mod.
        RenderingRegistry.registerEntityRenderingHandler(EntityGateWeapon.class, new RenderFactoryThrownWeapon());
    }

    @Override
    public void init(FMLInitializationEvent event)
    {
        // Each handler is registered as a fresh instance, so its non-static subscriber methods get
        // events; registering a second instance of the same class would fire its callbacks twice.
        MinecraftForge.EVENT_BUS.register(new BlightRenderHandler());
        MinecraftForge.EVENT_BUS.register(new CyanOverlay());
        MinecraftForge.EVENT_BUS.register(new WhiteStackOverlay());
        MinecraftForge.EVENT_BUS.register(new NunchakuMouseHandler());
        MinecraftForge.EVENT_BUS.register(new NunchakuAttackHandler());
        MinecraftForge.EVENT_BUS.register(new NunchakuRenderHandler());
        MinecraftForge.EVENT_BUS.register(new GateBabylonRenderer());
        MinecraftForge.EVENT_BUS.register(new FlamereaverOverlay());
        MinecraftForge.EVENT_BUS.register(new FlamereaverPlayerRenderer());
        MinecraftForge.EVENT_BUS.register(new FlamereaverSkinRenderer());
        // When this check is false, the better-combat nunchaku handler is never created or
        // registered and receives no events.
        if (RLCombatCompat.isLoaded())
            MinecraftForge.EVENT_BUS.register(new NunchakuBetterCombatHandler());
    }

    /**
     * The empty body means nothing runs at post-init on the client.
     */
    @Override
    public void postInit(FMLPostInitializationEvent event) {}
}
