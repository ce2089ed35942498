/*
 * Registers the INunchakuCombo capability type and attaches one NunchakuComboProvider to every
 * Player entity under the key customblight:nunchaku_combo. register must be handed the bus that
 * fires RegisterCapabilitiesEvent so onRegisterCapabilities runs. Attachment itself happens
 * through the annotated onAttachCapabilities subscriber.
 */
package com.cyvitec.blightmob.nunchaku;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customblight")
public class NunchakuCapability {
    /**
     * The token's generic type ties this handle to INunchakuCombo, and every capability lookup in
     * this package goes through it.
     */
    public static final Capability<INunchakuCombo> NUNCHAKU_COMBO = CapabilityManager.get(new CapabilityToken<>() {});
    private static final ResourceLocation CAP_ID = new ResourceLocation("customblight","nunchaku_combo");

    public static void register(IEventBus bus) {
        bus.addListener(NunchakuCapability::onRegisterCapabilities);
    }

    private static void onRegisterCapabilities(RegisterCapabilitiesEvent e) {
        e.register(INunchakuCombo.class);
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof Player)) return;
        // Skips the add if a provider is already attached under the same key, so a second provider
        // is never added.
        if (event.getCapabilities().containsKey(CAP_ID)) return;
        event.addCapability(CAP_ID, new NunchakuComboProvider());
    }
}
