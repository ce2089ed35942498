/*
 * Applies combat effects based on blight type through LivingHurtEvent, in two directions. A
 * blighted attacker hitting a player changes the player's motion, effects or damage according to
 * the attacker's type, and a player hitting a blighted mob is punished according to the mob's
 * type. BLUE and PURPLE hits also put a pending mark in the player's blight data, which
 * onKnockBack uses up to cancel one knockback event. The handlers are instance methods with no
 * subscriber annotation, so an instance must be registered on the event bus for them to run.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BlightCombatHandler {

    /**
     * Per-thread guard that is true only while this handler deals its own extra BLIGHT_PIERCE hit,
     * so any hurt event raised inside that call returns at once instead of adding another bonus.
     */
    private static final ThreadLocal<Boolean> PROCESSING = ThreadLocal.withInitial(() -> false);

    @SubscribeEvent
    public void onHurt(LivingHurtEvent evt) {
        if (PROCESSING.get()) return;

        DamageSource src = evt.getSource();
        LivingEntity target = evt.getEntity();

        LivingEntity attacker = null;
        // The first of src.m_7640_() and src.m_7639_() that is a LivingEntity becomes the
        // attacker; if neither is, attacker stays null and both blocks below are skipped.
        if (src.m_7640_() instanceof LivingEntity directLiving)      attacker = directLiving;
        else if (src.m_7639_() instanceof LivingEntity sourceLiving) attacker = sourceLiving;

        // When a blight mob hurts a player
        if (attacker != null && target instanceof Player player) {
            IBlightData aData = BlightDataCapability.get(attacker);
            if (aData != null && aData.hasBlight()) {
                String bt = aData.getBlightType();

                if ("BLUE".equals(bt)) {
                    double dx = player.m_20185_() - attacker.m_20185_();
                    double dz = player.m_20189_() - attacker.m_20189_();
                    // Horizontal distance, floored at 0.001 so a player at the attacker's x and z
                    // causes no division by zero; e.g. dx 3 and dz 4 give dist 5 and arguments
                    // 1.5, 0.5, 2.0.
                    double dist = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
                    player.m_20334_(dx / dist * 2.5, 0.5, dz / dist * 2.5);
                    player.f_19864_ = true;

                    IBlightData pd = BlightDataCapability.get(player);
                    // The mark makes onKnockBack cancel the next knockback event this player
                    // receives.
                    if (pd != null) pd.setKbPending("BLUE");
                }
                else if ("PURPLE".equals(bt)) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                    // Keeps the first and third components of player.m_20184_() and puts 0.85 in
                    // the middle.
                    player.m_20334_(player.m_20184_().f_82479_, 0.85, player.m_20184_().f_82481_);
                    player.f_19864_ = true;

                    IBlightData pd = BlightDataCapability.get(player);
                    if (pd != null) pd.setKbPending("PURPLE");
                }
                else if ("RED".equals(bt)) {
                    // RED triples the hit, then deals half of the tripled amount again as a
                    // separate BLIGHT_PIERCE hit; e.g. 4 becomes 12 plus a hit of 6.
                    float newAmt = evt.getAmount() * 3.0F;
                    evt.setAmount(newAmt);
                    float extra = newAmt * 0.5F;
                    DamageSource pierce = new DamageSource(
                            player.m_9236_().m_9598_()
                                    .m_175515_(Registries.f_268580_)
                                    .m_246971_(MobDamageTypes.BLIGHT_PIERCE));
                    // The guard is reset in finally, so an exception cannot leave it true and
                    // silence every later hurt event on this thread.
                    PROCESSING.set(true);
                    try { player.m_6469_(pierce, extra); }
                    finally { PROCESSING.set(false); }
                }
                else if ("ORANGE".equals(bt)) {
                    evt.setAmount(evt.getAmount() * 1.5F);
                }
                else if ("ULTRA3".equals(bt)) {
                    // ULTRA3 keeps the event amount and adds 30% as a BLIGHT_PIERCE hit (10 adds
                    // 3); ULTRA4 below does the same at 90% (10 adds 9).
                    float extra = evt.getAmount() * 0.3F;
                    DamageSource pierce = new DamageSource(
                            player.m_9236_().m_9598_()
                                    .m_175515_(Registries.f_268580_)
                                    .m_246971_(MobDamageTypes.BLIGHT_PIERCE));
                    PROCESSING.set(true);
                    try { player.m_6469_(pierce, extra); }
                    finally { PROCESSING.set(false); }
                }
                else if ("ULTRA4".equals(bt)) {
                    float extra = evt.getAmount() * 0.9F;
                    DamageSource pierce = new DamageSource(
                            player.m_9236_().m_9598_()
                                    .m_175515_(Registries.f_268580_)
                                    .m_246971_(MobDamageTypes.BLIGHT_PIERCE));
                    PROCESSING.set(true);
                    try { player.m_6469_(pierce, extra); }
                    finally { PROCESSING.set(false); }
                }
            }
        }

        // When attacker is a Player hitting a blight mob
        if (attacker instanceof Player atker) {
            // Runs independently of the block above, so in a hit between two players the
            // attacker's type and the target's type can both take effect.
            IBlightData tData = BlightDataCapability.get(target);
            if (tData != null && tData.hasBlight()) {
                String tt = tData.getBlightType();

                if ("RED".equals(tt)) {
                    // The reflected damage is 8% of atker.m_21223_(), not of the damage dealt;
                    // e.g. 20 gives 1.6, and nothing happens when the result is zero or less.
                    float reflect = atker.m_21223_() * 0.08F;
                    if (reflect > 0) atker.m_6469_(atker.m_269291_().m_269264_(), reflect);
                }
                else if ("BLACK".equals(tt)) {
                    atker.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
                    atker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
                }
                else if ("ORANGE".equals(tt)) {
                    atker.m_20254_(5);
                }
            }
        }
    }

    /**
     * HIGHEST priority lets the cancel happen before handlers with lower priority run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onKnockBack(LivingKnockBackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        IBlightData pd = BlightDataCapability.get(player);
        if (pd == null) return;
        String pending = pd.getKbPending();
        // An empty string means nothing is pending; getKbPending must not return null here.
        if (pending.isEmpty()) return;
        // The mark is cleared before cancelling, so each mark suppresses exactly one knockback
        // event.
        pd.setKbPending("");
        event.setCanceled(true);
    }
}
