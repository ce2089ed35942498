/*
 * Adjusts combat for players whose m_21205_() stack holds a NunchakuItem. On each END tick it
 * counts down the NUNCHAKU_COMBO capability and keeps at most one of two attribute modifiers:
 * extra ENTITY_REACH while m_6047_() is true, the SPEED_UUID modifier on f_22279_ otherwise, and
 * neither once the item is gone. onHurt multiplies damage dealt by such a holder through a fixed
 * chain of factors, then separately cuts damage taken by a holder whose m_6047_() is false. Both
 * handlers read the same m_6047_() flag, so one state pairs reach with a damage bonus and the
 * other pairs speed with damage reduction.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.nunchaku.NunchakuCapability;

import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NunchakuModeHandler {

    /**
     * Fixed UUIDs let a later tick find and remove the same modifier, and let addModifierIfAbsent
     * see that it is already present.
     */
    private static final UUID SPEED_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID REACH_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f12345678901");

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the countdown runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        // The whole tick is skipped when the level's f_46443_ flag is set.
        if (event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        boolean holding = player.m_21205_().m_41720_() instanceof NunchakuItem;

        if (holding) {
            // Отсчёт комбо, пока нунчаки в руке
            player.getCapability(NunchakuCapability.NUNCHAKU_COMBO).ifPresent(combo -> {
                // countDown is called only while time or power is above zero, so an idle combo is
                // left untouched.
                if (combo.getComboTime() > 0 || combo.getComboPower() > 0) {
                    combo.countDown();
                }
            });
        }

        // Losing the item clears both modifiers, so neither bonus outlives the held nunchaku.
        if (!holding) {
            removeModifier(player, Attributes.f_22279_, SPEED_UUID);
            removeModifier(player, ForgeMod.ENTITY_REACH.get(), REACH_UUID);
            return;
        }

        // Each branch removes the other modifier before adding its own, so a change in m_6047_()
        // swaps them within a single tick.
        if (player.m_6047_()) {
            removeModifier(player, Attributes.f_22279_, SPEED_UUID);
            addModifierIfAbsent(player, ForgeMod.ENTITY_REACH.get(), REACH_UUID, "nunchaku_combo_reach", 1.0, AttributeModifier.Operation.ADDITION);
        } else {
            removeModifier(player, ForgeMod.ENTITY_REACH.get(), REACH_UUID);
            // MULTIPLY_BASE with 0.25 adds a quarter of the base value, e.g. a base of 0.1 ends up
            // at 0.125.
            addModifierIfAbsent(player, Attributes.f_22279_, SPEED_UUID, "nunchaku_defense_speed", 0.25, AttributeModifier.Operation.MULTIPLY_BASE);
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void onHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        LivingEntity attacker = getAttacker(event);

        // Factors stack in order: 10 damage with m_19564_() of 0 becomes 10.5, doubles to 21 on a
        // blighted target, and becomes 29.4 when m_6047_() is true.
        if (attacker instanceof Player player && player.m_21205_().m_41720_() instanceof NunchakuItem) {
            float amt = event.getAmount();

            // Сила
            MobEffectInstance strength = player.m_21124_(MobEffects.f_19600_);
            if (strength != null) {
                // A m_19564_() value of n scales by 1 + (n + 1) × 0.05, so n = 1 gives ×1.10.
                amt *= 1.0f + (strength.m_19564_() + 1) * 0.05f;
            }

            // Blight-цель
            IBlightData tData = BlightDataCapability.get(target);
            if (tData != null && tData.hasBlight()) amt *= 2.0f;

            // Приседание
            if (player.m_6047_()) {
                amt *= 1.4f;
            }

            // Бонус от комбо
            float[] amtRef = new float[]{amt};
            player.getCapability(NunchakuCapability.NUNCHAKU_COMBO).ifPresent(combo -> {
                if (combo.getComboPower() > 0) {
                    // Combo power is added to one, so a power of 0.5 multiplies by 1.5.
                    amtRef[0] *= 1.0f + combo.getComboPower();
                }
            });

            // Sharpen
            if (ModEnchantments.SHARPEN != null) {
                int sharpenLevel = EnchantmentHelper.m_44843_(ModEnchantments.SHARPEN.get(), player.m_21205_());
                if (sharpenLevel > 0) {
                    // Each level adds 20%, so level 3 gives ×1.6; level 0 leaves the amount
                    // unchanged.
                    amtRef[0] *= (1.0f + 0.2f * sharpenLevel);
                }
            }

            event.setAmount(amtRef[0]);
        }

        // This runs independently of the attacker branch, so a hit between two holders is first
        // boosted and then cut by 15%.
        if (target instanceof Player targetPlayer &&
            targetPlayer.m_21205_().m_41720_() instanceof NunchakuItem &&
            !targetPlayer.m_6047_()) {
            event.setAmount(event.getAmount() * 0.85f);
        }
    }

    private void addModifierIfAbsent(Player player, Attribute attr, UUID uuid, String name, double value, AttributeModifier.Operation op) {
        var inst = player.m_21051_(attr);
        // A null inst, or a modifier already stored under this UUID, leaves the attribute
        // unchanged.
        if (inst != null && inst.m_22111_(uuid) == null) {
            inst.m_22125_(new AttributeModifier(uuid, name, value, op));
        }
    }

    private void removeModifier(Player player, Attribute attr, UUID uuid) {
        var inst = player.m_21051_(attr);
        if (inst != null && inst.m_22111_(uuid) != null) {
            inst.m_22120_(uuid);
        }
    }

    /**
     * m_7640_() is preferred and m_7639_() is the fallback; null means neither is living, and the
     * caller's instanceof check then treats the hit as having no player attacker.
     */
    private LivingEntity getAttacker(LivingHurtEvent event) {
        if (event.getSource().m_7640_() instanceof LivingEntity directLiving) {
            return directLiving;
        } else if (event.getSource().m_7639_() instanceof LivingEntity sourceLiving) {
            return sourceLiving;
        }
        return null;
    }
}
