/*
 * Reacts at HIGH priority to hits whose attacker's m_21205_() item is an InvertedSpearItem. It
 * calls m_21219_() on the target and, for a blighted non-boss target, sets the amount to
 * m_21233_() + 1000. It then estimates damage after CombatRules and m_6103_(), and if that reaches
 * m_21223_() on a player, it clears every Items.f_42747_ stack from both hands before the hit
 * lands. A separate anvil handler turns an InvertedSpearItem plus a BLIGHT_CORE into a copy with
 * m_41721_(0).
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TotemBypassHandler {

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onHurt(LivingHurtEvent event) {
        // The lookup matches NunchakuModeHandler's: the direct entity first, then the source
        // entity.
        LivingEntity attacker = getAttacker(event);

        if (attacker == null) return;

        if (!(attacker.m_21205_().m_41720_() instanceof InvertedSpearItem)) return;

        LivingEntity target = event.getEntity();

        // Снимаем с цели все эффекты
        target.m_21219_();

        IBlightData targetData = BlightDataCapability.get(target);
        if (targetData != null && targetData.hasBlight() && !InvertedSpearItem.isBoss(target)) {
            // Заражённая цель (не босс) получает смертельный урон
            event.setAmount(target.m_21233_() + 1000);
        }

        float rawDamage = event.getAmount();                 // урон до защиты
        float armorValue = target.m_21230_();  // броня
        float toughness = (float) target.m_21133_(Attributes.f_22285_); // прочность брони

        // Считаем урон после брони
        float damageAfterArmor = CombatRules.m_19272_(rawDamage, armorValue, toughness);

        float absorption = target.m_6103_();

        // This goes negative when m_6103_() exceeds the post-armor value, and then fails the check
        // while m_21223_() is positive.
        float finalDamage = damageAfterArmor - absorption;

        // Если игрок получит летальный урон — предварительно убираем тотем
        if (finalDamage >= target.m_21223_()) {
            // Non-player targets can pass the threshold but have nothing removed.
            if (target instanceof Player player) {
                removeTotem(player);
            }
        }

    }

    // Удаление тотема бессмертия из рук игрока
    private void removeTotem(Player player) {
        ItemStack main = player.m_21205_();
        ItemStack off = player.m_21206_();

        // Each hand is checked separately, so a matching stack in both hands is cleared from both,
        // replaced by ItemStack.f_41583_.
        if (main.m_41720_() == Items.f_42747_) {
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        if (off.m_41720_() == Items.f_42747_) {
            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        }
    }

    private LivingEntity getAttacker(LivingHurtEvent event) {
        DamageSource src = event.getSource();
        if (src.m_7640_() instanceof LivingEntity directLiving) {
            return directLiving;
        } else if (src.m_7639_() instanceof LivingEntity sourceLiving) {
            return sourceLiving;
        }
        return null;
    }

    // Инверс + ядро на наковальне — полный ремонт
    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (!(left.m_41720_() instanceof InvertedSpearItem)) return;
        if (right.m_41720_() != ModItems.BLIGHT_CORE.get()) return;

        // Only the copy is edited, leaving the left input stack unmodified.
        ItemStack output = left.m_41777_();
        // Обнуляем урон у копии
        output.m_41721_(0);

        event.setOutput(output);
        // Material cost 1 takes a single BLIGHT_CORE from the right slot per use.
        event.setCost(10);
        event.setMaterialCost(1);
    }
}
