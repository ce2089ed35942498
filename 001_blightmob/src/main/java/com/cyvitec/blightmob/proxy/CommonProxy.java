package com.cyvitec.blightmob.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** Server-side proxy: nothing to do on a dedicated server. ClientProxy overrides these. */
public class CommonProxy
{
    /**
     * Every phase is a no-op here, so callers can run all three on either side without checks.
     */
    public void preInit(FMLPreInitializationEvent event) {}

    public void init(FMLInitializationEvent event) {}

    public void postInit(FMLPostInitializationEvent event) {}
}
