package com.cyvitec.blightmob.nunchaku;

import com.cyvitec.blightmob.NunchakuItem;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Handlers are instance methods, so an instance must be registered on the Forge bus; the class has
 * no subscriber annotation.
 */
public class NunchakuKnockbackHandler {

    // Track entities that were just hit by a Nunchaku attack during this tick to cancel knockback
    private static final Set<Integer> HIT_ENTITY_IDS = Collections.newSetFromMap(new ConcurrentHashMap<>());

    // Mark entities hit by Nunchaku attacks
    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        // Client-side events are ignored, so only the server marks and cancels.
        if (event.getEntity().m_9236_().f_46443_) return;

        // If the damage is a player attack, check if the attacker holds a Nunchaku
        if (event.getSource().m_276093_(DamageTypes.f_268566_)) {
            Entity attacker = event.getSource().m_7639_();
            if (attacker instanceof Player player) {
                if (player.m_21205_().m_41720_() instanceof NunchakuItem) {
                    HIT_ENTITY_IDS.add(event.getEntity().m_19879_());
                }
            }
        }
    }

    // Cancel knockback for entities hit by Nunchaku attacks
    @SubscribeEvent
    public void onKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        // Cancels any knockback on a marked entity until the next clear, not only the knockback
        // from the nunchaku hit itself.
        if (!HIT_ENTITY_IDS.isEmpty() && HIT_ENTITY_IDS.contains(event.getEntity().m_19879_())) {
            // Cancel / nullify knockback
            event.setCanceled(true);
        }
    }

    // Cleanup on every server tick event
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // With no phase check, this runs at both the start and the end of each server tick, so a
        // mark lasts until the next of these.
        if (!HIT_ENTITY_IDS.isEmpty()) {
            // We clear each tick so knockback only canceled for immediate attack processing
            HIT_ENTITY_IDS.clear();
        }
    }
}
