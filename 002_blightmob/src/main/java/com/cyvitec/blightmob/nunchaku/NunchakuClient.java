/*
 * Runs each client tick to drive nunchaku spinning for the local player. While the main-hand item
 * is a NunchakuItem and spinKey is true, it marks the combo capability as spinning and reports
 * each change to the server through SpinningPacket. It also attacks the entity chosen by
 * pickTarget whenever m_36403_(0.5F) reaches 1.0. applySpinning writes a spinning flag received
 * for any player entity into that player's capability.
 */
package com.cyvitec.blightmob.nunchaku;

import com.cyvitec.blightmob.BlightNetwork;
import com.cyvitec.blightmob.NunchakuItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "customblight", value = Dist.CLIENT)
public class NunchakuClient {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event.phase == TickEvent.Phase.END && mc.f_91074_ != null) tickSpin(mc, mc.f_91074_);
    }

    // Defines auto-attack behavior while spinning: each full swing triggers an attack of ONLY the entity under crosshair.
    public static void tickSpin(Minecraft mc, LocalPlayer player) {
        // Returning here also skips the else branch, so an existing spinning state is kept, not
        // cleared, while f_91080_ is set.
        if (mc.f_91080_ != null) return;
        boolean nunchaku = player.m_21205_().m_41720_() instanceof NunchakuItem;
        boolean spinKey = mc.f_91066_.f_92096_.m_90857_();
        player.getCapability(NunchakuCapability.NUNCHAKU_COMBO).ifPresent(cap -> {
            if (nunchaku && spinKey && !player.m_5833_()) {
                // A packet goes out only when the state changes, not every tick; the local flag is
                // set first so the next tick does not send again.
                if (!cap.isSpinning()) {
                    cap.setSpinning(true);
                    BlightNetwork.CHANNEL.sendToServer(new SpinningPacket(true));
                }
                // Trigger attack on every full swing while spinning
                if (player.m_36403_(0.5F) >= 1.0F) {
                    Entity target = pickTarget(mc, player);
                    if (target != null) {
                        mc.f_91072_.m_105223_(player, target);
                    }
                }
            } else {
                // Releasing the key, switching items or m_5833_() turning true all end up here,
                // and the stop is sent only once.
                if (cap.isSpinning()) {
                    cap.setSpinning(false);
                    BlightNetwork.CHANNEL.sendToServer(new SpinningPacket(false));
                }
            }
        });
    }

    private static Entity pickTarget(Minecraft mc, LocalPlayer player) {
        HitResult hit = mc.f_91077_;
        if (hit instanceof EntityHitResult ehr) {
            Entity e = ehr.m_82443_();
            // A hit on an EnderDragonPart is redirected to its f_31010_ field, so the checks below
            // test that entity instead of the part.
            if (e instanceof EnderDragonPart dp) e = dp.f_31010_;
            if (e instanceof LivingEntity le) {
                // Rejects the target when m_6084_() is false, m_20145_() is true, or it is the
                // player itself or the player's m_20202_().
                if (le.m_6084_() && !le.m_20145_() && e != player && e != player.m_20202_()) return e;
            }
        }
        return null;
    }

    public static void applySpinning(int entityId, boolean spinning) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns quietly when f_91073_ is null; an id that resolves to nothing or to a non-player
        // is also ignored.
        if (mc.f_91073_ == null) return;
        Entity e = mc.f_91073_.m_6815_(entityId);
        if (e instanceof Player p) {
            p.getCapability(NunchakuCapability.NUNCHAKU_COMBO).ifPresent(c -> c.setSpinning(spinning));
        }
    }
}
