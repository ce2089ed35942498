/*
 * Runs on the server each player tick to switch between two attribute modifiers, based on the
 * main-hand item and func_70093_af(): with a nunchaku held, false adds a speed bonus and true adds
 * a reach bonus, and without one both are removed. The hurt handler scales damage dealt with a
 * nunchaku, using the attacker's effect, the target's blight state and combo stance, and cuts the
 * damage a nunchaku holder takes while not in combo stance. Both handlers are instance methods, so
 * an instance must be registered on the event bus.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class NunchakuModeHandler {

    /**
     * Modifiers are looked up and removed by these fixed UUIDs, so they must stay constant and
     * distinct for add and remove to find the same modifier on later ticks.
     */
    private static final UUID SPEED_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID REACH_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f12345678901");
    private static final String SPEED_NAME = "nunchaku_defense_speed";
    private static final String REACH_NAME = "nunchaku_combo_reach";

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server side is handled, so the modifiers change once per
        // player per tick, on the logical server.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;
        EntityPlayer player = event.player;
        boolean holdingNunchaku = player.func_184614_ca().func_77973_b() instanceof NunchakuItem;
        if (!holdingNunchaku) {
            removeSpeedModifier(player);
            removeReachModifier(player);
            return;
        }
        boolean comboMode = player.func_70093_af();
        // Each branch removes one modifier and applies the other, so at most one of the two is
        // ever present while a nunchaku is held.
        if (comboMode) {
            removeSpeedModifier(player);
            applyReachModifier(player);
        } else {
            applySpeedModifier(player);
            removeReachModifier(player);
        }
    }

    private void applySpeedModifier(EntityPlayer player) {
        IAttributeInstance attr = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
        if (attr == null) return;
        // The lookup prevents a second add with the same UUID, which vanilla attribute instances
        // reject with an exception.
        if (attr.func_111127_a(SPEED_UUID) == null) {
            // Operation 1 adds 0.25 times the base value: a base of 0.1 gains 0.025.
            attr.func_111121_a(new AttributeModifier(SPEED_UUID, SPEED_NAME, 0.25, 1));
        }
    }

    private void removeSpeedModifier(EntityPlayer player) {
        IAttributeInstance attr = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
        if (attr == null) return;
        if (attr.func_111127_a(SPEED_UUID) != null) {
            attr.func_188479_b(SPEED_UUID);
        }
    }

    private void applyReachModifier(EntityPlayer player) {
        IAttributeInstance attr = player.func_110148_a(EntityPlayer.REACH_DISTANCE);
        if (attr == null) return;
        if (attr.func_111127_a(REACH_UUID) == null) {
            // Operation 0 adds a flat 1.0: a reach of 5.0 becomes 6.0.
            attr.func_111121_a(new AttributeModifier(REACH_UUID, REACH_NAME, 1.0, 0));
        }
    }

    private void removeReachModifier(EntityPlayer player) {
        IAttributeInstance attr = player.func_110148_a(EntityPlayer.REACH_DISTANCE);
        if (attr == null) return;
        if (attr.func_111127_a(REACH_UUID) != null) {
            attr.func_188479_b(REACH_UUID);
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void onHurt(LivingHurtEvent event) {
        EntityLivingBase attacker = getAttacker(event);
        EntityLivingBase target = event.getEntityLiving();
        if (attacker instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) attacker;
            if (player.func_184614_ca().func_77973_b() instanceof NunchakuItem) {
                float amount = event.getAmount();
                boolean comboMode = player.func_70093_af();
                PotionEffect strength = player.func_70660_b(MobEffects.field_76420_g);
                if (strength != null) {
                    int level = strength.func_76458_c() + 1;
                    amount *= (1.0f + level * 0.05f);
                }
                IBlightData targetData = BlightDataCapability.get(target);
                if (targetData != null && targetData.hasBlight()) {
                    amount *= 2.0f;
                }
                if (comboMode) {
                    amount *= 1.4f;
                }
                event.setAmount(amount);
            }
        }
        // Runs separately from the attacker branch, so in a fight between two nunchaku holders the
        // attacker's scaled amount can then be cut again, for example 30.8 * 0.85 = 26.18.
        if (target instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) target;
            if (!(player.func_184614_ca().func_77973_b() instanceof NunchakuItem)) return;
            // The cut only applies in the non-combo stance, the same stance in which the tick
            // handler grants the speed modifier.
            if (player.func_70093_af()) return;
            event.setAmount(event.getAmount() * 0.85f);
        }
    }

    /**
     * Prefers func_76346_g() and falls back to func_76364_f(); null when neither is living, and
     * the instanceof check in onHurt then skips the attacker branch.
     */
    private EntityLivingBase getAttacker(LivingHurtEvent event) {
        if (event.getSource().func_76346_g() instanceof EntityLivingBase) {
            return (EntityLivingBase) event.getSource().func_76346_g();
        }
        if (event.getSource().func_76364_f() instanceof EntityLivingBase) {
            return (EntityLivingBase) event.getSource().func_76364_f();
        }
        return null;
    }
}
