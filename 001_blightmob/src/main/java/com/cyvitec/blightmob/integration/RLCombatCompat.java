package com.cyvitec.blightmob.integration;

import bettercombat.mod.event.RLCombatAttackEntityEvent;
import bettercombat.mod.event.RLCombatModifyDamageEvent;

import com.cyvitec.blightmob.BlightNetwork;
import com.cyvitec.blightmob.CustomBlightMod;
import com.cyvitec.blightmob.ModEnchantments;
import com.cyvitec.blightmob.NunchakuItem;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.enchantment.EnchantmentSpinningFury;
import com.cyvitec.blightmob.network.NunchakuSpinPacket;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/**
 * Better Combat compatibility hooks for Nunchaku.
 *
 * <p>This class:
 * <ul>
 *   <li>Listens to {@link RLCombatAttackEntityEvent} (HIGH priority) to
 *       advance the nunchaku state machine when Better Combat attacks.</li>
 *   <li>Listens to {@link RLCombatModifyDamageEvent.Post} to adjust the
 *       damage modifier with Nunchaku's combo power and Spinning Fury.</li>
 *   <li>Exposes client-side helpers to reset Better Combat's internal
 *       cooldown and to send a mainhand attack.</li>
 * </ul>
 */
public class RLCombatCompat {

    /**
     * null means not yet probed; after the first call the result is cached for the session.
     */
    private static Boolean loaded = null;

    public static boolean isLoaded() {
        if (loaded == null) {
            try {
                // Detection looks for the event class rather than a mod id, so the listeners below
                // can only fire when this class exists.
                Class.forName("bettercombat.mod.event.RLCombatModifyDamageEvent");
                loaded = true;
                CustomBlightMod.LOGGER.info("[BlightMob] BetterCombat detected — RLCombat compat enabled.");
            } catch (ClassNotFoundException e) {
                loaded = false;
            }
        }
        return loaded;
    }

    // ===== Client-side helpers =====

    /**
     * Resets Better Combat's mainhand attack cooldown via reflection.
     */
    public static void resetBetterCombatCooldown() {
        if (!isLoaded()) return;
        try {
            // bettercombat.mod.client.handler.EventHandlersClient.betterCombatMainhand
            Class<?> clientHandlerClass = Class.forName(
                    "bettercombat.mod.client.handler.EventHandlersClient");
            Field handField = clientHandlerClass.getField("betterCombatMainhand");
            // A null handler or a missing field ends up in the catch, leaving the cooldown
            // unchanged.
            Object hand = handField.get(null);

            Field cooldownField = hand.getClass().getField("attackCooldown");
            Field maxField = hand.getClass().getField("maximumCooldownTicks");
            // getInt(null) reads a static field, while setInt writes the instance field on the
            // hand object.
            int max = maxField.getInt(null);

            // Set attackCooldown to its maximum so the next attack is ready
            cooldownField.setInt(hand, max);
        } catch (Exception e) {
            // Silently ignore reflection failures
        }
    }

    /**
     * Attacks the ray-traced entity on the client and sends Better Combat's
     * {@code PacketMainhandAttack} to the server via reflection.
     */
    public static void attackEntityFromClient(RayTraceResult rayTrace, EntityPlayer player) {
        if (!isLoaded()) return;
        try {
            Entity target = rayTrace.field_72308_g;
            // The local attack runs before the packet is sent, so the client shows the hit even if
            // packet construction then fails.
            player.func_71059_n(target);

            // PacketMainhandAttack(int entityId)
            Class<?> packetHandlerClass = Class.forName("bettercombat.mod.network.PacketHandler");
            Field instanceField = packetHandlerClass.getField("instance");
            SimpleNetworkWrapper network = (SimpleNetworkWrapper) instanceField.get(null);

            Class<?> packetClass = Class.forName("bettercombat.mod.network.PacketMainhandAttack");
            Constructor<?> ctor = packetClass.getConstructor(int.class);
            Object packet = ctor.newInstance(target.func_145782_y());

            network.sendToServer((IMessage) packet);
        } catch (Exception e) {
            CustomBlightMod.LOGGER.error("[BlightMob] Failed to call RLCombat attackEntityFromClient: {}", e.getMessage());
        }
    }

    // ===== Event listener =====

    /**
     * HIGH priority: handles Better Combat's server-side mainhand attack.
     *
     * <p>When Nunchaku is the selected weapon:
     * <ol>
     *   <li>The first attack is cancelled and starts the spin.</li>
     *   <li>An attack while spinning (after at least 50ms) marks the attack as ready.</li>
     *   <li>A ready attack goes through, with a Spinning Fury chance to reset the
     *       target's hurt resistance.</li>
     * </ol>
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onAttackEntity(RLCombatAttackEntityEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        // Client copies of this event are ignored; all spin state lives on the server's capability
        // data.
        if (player.field_70170_p.field_72995_K) return; // server-side only for logic

        // Ignore offhand attacks
        if (event.getOffhand()) return;

        net.minecraft.item.ItemStack stack = player.func_184614_ca();
        if (!(stack.func_77973_b() instanceof NunchakuItem)) return;

        IBlightData data = BlightDataCapability.get(player);
        if (data == null) return;

        // The spin is a three-step state machine: not spinning, then spinning but not ready, then
        // ready. Only the ready state lets the attack through.
        if (data.isNunchakuSpinning() && data.isNunchakuAttackReady()) {
            // === 技能使用：允许 Better Combat 原版攻击 ===
            // Spinning Fury: chance to reset the target's hurt resistance
            if (ModEnchantments.SPINNING_FURY != null) {
                int furyLevel = EnchantmentHelper.func_77506_a(
                        ModEnchantments.SPINNING_FURY, player.func_184614_ca());
                if (furyLevel > 0) {
                    Entity target = event.getTarget();
                    if (target instanceof EntityLivingBase) {
                        EntityLivingBase living = (EntityLivingBase) target;
                        // The chance grows linearly with enchantment level and is compared against
                        // a 0–1 roll.
                        float chance = furyLevel * EnchantmentSpinningFury.IFRAME_CHANCE_PER_LEVEL; // 2% per level
                        if (player.func_70681_au().nextFloat() < chance) {
                            // Hurt resistance is cleared only while more than half the window
                            // remains, e.g. above 10 of 20 ticks, so only recently hit targets are
                            // affected.
                            if (living.field_70172_ad > living.field_70771_an / 2) {
                                living.field_70172_ad = 0;
                            }
                        }
                    }
                }
            }
            // Returning without cancelling lets Better Combat attack. The ready flag stays set, so
            // later attacks keep passing while the spin lasts.
            return; // 允许原版攻击
        } else if (!data.isNunchakuSpinning()) {
            // === 启动：第一次攻击取消，激活挥舞状态 ===
            data.setNunchakuSpinning(true);
            // Timing uses wall-clock milliseconds, not ticks, so it does not follow server tick
            // rate.
            data.setNunchakuSpinStartTime(System.currentTimeMillis());
            data.setNunchakuAttackReady(false);
            
            if (player instanceof EntityPlayerMP) {
                // Sent to the attacker and to tracking clients, so both see the spin start.
                BlightNetwork.sendToPlayer(new NunchakuSpinPacket(player.func_145782_y(), true), (EntityPlayerMP) player);
                BlightNetwork.sendToTracking(new NunchakuSpinPacket(player.func_145782_y(), true), player);
            }
        } else {
            // === 挥舞中：50ms 内的点击不触发攻击，也不重置时间 ===
            long elapsed = System.currentTimeMillis() - data.getNunchakuSpinStartTime();
            // Clicks within 50 ms neither arm the attack nor restart the timer; 50 ms is one tick
            // at 20 ticks per second.
            if (elapsed > 50L) { // 至少转 1 ticks
                data.setNunchakuAttackReady(true); // 下一刀：允许真正攻击
            }
        }

        // Reached by the start and not-yet-ready branches, so those clicks never deal damage.
        event.setCanceled(true);
    }

    /**
     * Listen to {@link RLCombatModifyDamageEvent.Post} to adjust
     * Better Combat's damage modifier with the Nunchaku's combo power
     * and Spinning Fury.
     */
    @SubscribeEvent
    public void onDamageModifyPost(RLCombatModifyDamageEvent.Post event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player.field_70170_p.field_72995_K) return;

        // If this is an offhand attack, ignore it
        if (event.getOffhand()) return;

        // Checks the event's stack rather than the mainhand, so it applies to whatever item Better
        // Combat attacks with.
        if (!(event.getStack().func_77973_b() instanceof NunchakuItem)) return;

        IBlightData data =
                BlightDataCapability.get(player);
        if (data != null && data.getNunchakuComboPower() > 0f) {
            // Combo power adds a fraction of base damage; base 8 with combo 0.5 raises a modifier
            // of 1 to 5.
            float modifier = event.getDamageModifier() + event.getBaseDamage() * data.getNunchakuComboPower();
            event.setDamageModifier(modifier);
        }

        // Spinning Fury reduces damage by 2% per level
        int furyLevel = ModEnchantments.SPINNING_FURY != null
                ? EnchantmentHelper.func_77506_a(
                        ModEnchantments.SPINNING_FURY, event.getStack())
                : 0;
        // This applies whether or not the player is spinning or has combo power. It reads the
        // modifier after the combo step, so the reduction comes off the boosted value.
        if (furyLevel > 0) {
            float reductionPercent = furyLevel * EnchantmentSpinningFury.DAMAGE_REDUCTION_PER_LEVEL;
            float newModifier = event.getDamageModifier() - event.getBaseDamage() * reductionPercent;
            event.setDamageModifier(newModifier);
        }
    }
}
