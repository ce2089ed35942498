/*
 * Keeps blighted entities out of boats. When a LivingEntity whose blight data reports hasBlight
 * tries to mount a Boat, the event is cancelled. Where boat.m_9236_().f_46443_ is false, the boat
 * is also passed to m_6074_.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customblight")
public class BlightAbilities {

    @SubscribeEvent
    public static void onMount(EntityMountEvent event) {
        // The event also fires on dismount; only mount attempts are acted on.
        if (!event.isMounting()) return;

        if (event.getEntityMounting() instanceof LivingEntity rider) {
            IBlightData data = BlightDataCapability.get(rider);
            if (data != null && data.hasBlight()) {
                if (event.getEntityBeingMounted() instanceof Boat boat) {
                    event.setCanceled(true);
                    if (!boat.m_9236_().f_46443_) {
                        boat.m_6074_();
                    }
                }
            }
        }
    }
}
