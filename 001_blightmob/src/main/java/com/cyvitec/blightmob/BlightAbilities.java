package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityBoat;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * 이종 생명체 스킬: 보트 타기 금지.
 * <p>
 * 블라이트가 있는 엔티티의 보트 탑승을 막고, 서버에서는 해당 보트를 제거한다.
 */
public class BlightAbilities {

    /**
     * Handles mounting only: dismounts pass through, so a blighted entity can still leave a boat.
     * Cancelling runs on both sides, but the boat is removed only on the server.
     */
    @SubscribeEvent
    public void onMount(EntityMountEvent event) {
        if (!event.isMounting()) return;
        if (!(event.getEntityMounting() instanceof EntityLivingBase)) return;
        EntityLivingBase rider = (EntityLivingBase) event.getEntityMounting();
        if (!BlightDataCapability.hasBlight(rider)) return;
        if (!(event.getEntityBeingMounted() instanceof EntityBoat)) return;

        // 탑승 취소
        event.setCanceled(true);
        // 서버에서 탑승하려던 보트 제거
        if (!event.getEntityMounting().field_70170_p.field_72995_K) {
            event.getEntityBeingMounted().func_70106_y();
        }
    }
}
