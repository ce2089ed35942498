/*
 * Forge entry point that wires the mod together across the loading stages. preInit loads Config
 * and registers entities, the capability and the config listener. init sets up networking, recipes
 * and event handlers, some of them gated by Config flags or by another mod being present. postInit
 * adds optional HUD integration, and each server start registers the summon command. preInit and
 * init hand off to the side-specific proxy last, and postInit hands off first.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.command.CommandBlightSummon;
import com.cyvitec.blightmob.integration.InventoryHUDCompat;
import com.cyvitec.blightmob.integration.RLCombatCompat;
import com.cyvitec.blightmob.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = CustomBlightMod.MODID,
        name = "BlightMobUltimate",
        version = CustomBlightMod.VERSION,
        acceptedMinecraftVersions = "[1.12.2]",
        dependencies = "required-after:spartanweaponry;required-after:reachfix"
)
public class CustomBlightMod {

    /**
     * The same string appears as a literal in Config.onConfigChanged and in registry names such as
     * customblight:dawnmaker.
     */
    public static final String MODID   = "customblight";
    public static final String VERSION = "1.1.0";
    public static final Logger LOGGER  = LogManager.getLogger(MODID);

    @Mod.Instance
    public static CustomBlightMod INSTANCE;

    /**
     * Forge fills this with an instance of the class named for the running side, so both names
     * must point at existing classes.
     */
    @SidedProxy(
            clientSide = "com.cyvitec.blightmob.proxy.ClientProxy",
            serverSide = "com.cyvitec.blightmob.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Config must be loaded before init runs, because init reads Config.enableWeapons and
        // Config.enableKillQuotes.
        Config.init(event.getSuggestedConfigurationFile());
        // A fresh instance is needed because onConfigChanged is an instance method, while the
        // values themselves stay static.
        MinecraftForge.EVENT_BUS.register(new Config());
        ModEntities.register();
        BlightDataCapability.register();
        MinecraftForge.EVENT_BUS.register(new BlightDataCapability());
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        BlightNetwork.register();
        ModItems.registerRecipes();

        MinecraftForge.EVENT_BUS.register(new BlightHandler());
        MinecraftForge.EVENT_BUS.register(new BlightCombatHandler());
        MinecraftForge.EVENT_BUS.register(new BlightAbilities());
        MinecraftForge.EVENT_BUS.register(new DropHandler());
        MinecraftForge.EVENT_BUS.register(new TotemBypassHandler());
        MinecraftForge.EVENT_BUS.register(new ModAdvancements());
        MinecraftForge.EVENT_BUS.register(new ModLootHandler());
        // The flags are checked only here, so a later change through the config screen does not
        // add or remove these handlers.
        if (Config.enableWeapons) {
            MinecraftForge.EVENT_BUS.register(new NunchakuModeHandler());
            MinecraftForge.EVENT_BUS.register(new FlamereaverHandler());
            MinecraftForge.EVENT_BUS.register(new GateKeyHandler());
            // Kill quotes need both flags to be true; with weapons off, the quote flag is ignored.
            if (Config.enableKillQuotes) {
                MinecraftForge.EVENT_BUS.register(new GateKillQuoteHandler());
            }
        }

        // RLCombat integration, only when that mod is present
        if (RLCombatCompat.isLoaded()) {
            MinecraftForge.EVENT_BUS.register(new RLCombatCompat());
        }

        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // The proxy's postInit runs before the compat check below.
        proxy.postInit(event);

        // Safe to call compat registration here — all mods have been loaded
        if (InventoryHUDCompat.isLoaded()) {
            InventoryHUDCompat.register();
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Runs on every server start, so the command is registered anew for each server.
        event.registerServerCommand(new CommandBlightSummon());
    }
}
