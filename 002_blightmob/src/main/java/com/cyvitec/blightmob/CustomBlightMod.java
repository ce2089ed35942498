/*
 * Mod entry point; the constructor wires everything once at load. It registers the common config,
 * both capabilities and the item, entity, enchantment, effect and sound registries on the mod bus.
 * It then registers the gameplay event handlers on the Forge bus, the command listener and
 * BlightNetwork. Shadow clone attributes are supplied later through a mod-bus listener.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.command.BlightSummonCommand;
import com.cyvitec.blightmob.command.EnumaChargeCommand;
import com.cyvitec.blightmob.entity.ShadowCloneEntity;
import com.cyvitec.blightmob.nunchaku.NunchakuCapability;
import com.cyvitec.blightmob.nunchaku.NunchakuKnockbackHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("customblight")
public class CustomBlightMod {

    public static final String MODID = "customblight";

    public CustomBlightMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        BlightDataCapability.register(modBus);
        NunchakuCapability.register(modBus);
        ModItems.register(modBus);
        ModEntities.register(modBus);
        ModEnchantments.register(modBus);
        ModEffects.register(modBus);
        ModSounds.register(modBus);

        MinecraftForge.EVENT_BUS.register(new BlightHandler());
        MinecraftForge.EVENT_BUS.register(new BlightAbilities());
        MinecraftForge.EVENT_BUS.register(new BlightCombatHandler());
        MinecraftForge.EVENT_BUS.register(new DropHandler());
        MinecraftForge.EVENT_BUS.register(new TotemBypassHandler());
        // 双节棍
        MinecraftForge.EVENT_BUS.register(new NunchakuModeHandler());
        MinecraftForge.EVENT_BUS.register(new NunchakuKnockbackHandler());
        // 领域物品
        MinecraftForge.EVENT_BUS.register(new GateKeyHandler());
        MinecraftForge.EVENT_BUS.register(new FlamereaverHandler());
        MinecraftForge.EVENT_BUS.register(new EnumaElishHandler());
        // 掉落处理
        MinecraftForge.EVENT_BUS.register(new ModLootHandler());

        // 杀戮台词（通过 Config.enableKillQuotes 控制是否生效）
        if (Config.enableKillQuotes) {
            MinecraftForge.EVENT_BUS.register(new GateKillQuoteHandler());
        }

        MinecraftForge.EVENT_BUS.addListener(CustomBlightMod::onRegisterCommands);

        BlightNetwork.register();

        // Attribute creation is a mod-bus event, so this listener goes on modBus rather than the
        // Forge bus used for commands.
        modBus.addListener(CustomBlightMod::onEntityAttributeCreation);
    }

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Builds the shadow clone attribute set from ShadowCloneEntity.createAttributes through
        // m_22265_ and binds it to that entity type.
        event.put(ModEntities.SHADOW_CLONE.get(), ShadowCloneEntity.createAttributes().m_22265_());
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        // Both command trees go on the dispatcher passed with each RegisterCommandsEvent.
        BlightSummonCommand.register(event.getDispatcher());
        EnumaChargeCommand.register(event.getDispatcher());
    }
}
