/*
 * Changes hit damage in Forge hurt events when the attacker holds an InvertedSpearItem, and adds
 * two anvil rules. onHurt runs at HIGH priority. It adjusts damage by boss and blight status and,
 * for a player target, estimates whether the hit is lethal; if so it strips one
 * Items.field_190929_cY stack from the player's hands. onHurtProtectionBypass runs at LOWEST
 * priority on the same event and raises the final amount to offset enchantment protection. The two
 * anvil handlers work on their own: one yields a spear from a spear plus blight core, the other
 * blocks pairing two gate keys.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class TotemBypassHandler {

    private static final ThreadLocal<Boolean> PROCESSING = ThreadLocal.withInitial(() -> false);

    // === АТАКИ ОРУЖИЯ ===
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onHurt(LivingHurtEvent event) {
        // getAttacker tries the source's func_76346_g first and falls back to func_76364_f; when
        // neither is a living entity, every rule below is skipped.
        EntityLivingBase attacker = getAttacker(event);
        if(attacker == null) return;

        if(!(attacker.func_184614_ca().func_77973_b() instanceof InvertedSpearItem)) return;
        EntityLivingBase target = event.getEntityLiving();
        // The boss result picks the branches below: non-bosses have func_70674_bp called and can
        // be one-shot if blighted, while bosses take 40% more instead.
        boolean boss = InvertedSpearItem.isBoss(target);

        // Обрываем эффекты
        if(!boss) target.func_70674_bp();

        // Блайт: убиваем с 1 удара
        if(BlightDataCapability.hasBlight(target) && !boss) {
            // This replaces the amount rather than adding to it: it becomes the target's
            // func_110138_aP() plus 1000, whatever the weapon's own damage was.
            event.setAmount(target.func_110138_aP() + 1000f);
        }

        // Урон по боссу +40%
        if(boss) {
            // For example, an amount of 10 becomes 14; the blight branch above excludes bosses, so
            // the two changes never stack.
            event.setAmount(event.getAmount() * 1.4f);
        }

        // Срываем тотем (если урон убивающий)
        if(target instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) target;
            float raw = event.getAmount();
            float armor = player.func_70658_aO();
            // Armor reduction is estimated from the modified amount, with func_70658_aO as armor.
            // With raw 20 and armor 10, max(2, 0) = 2 and min(20, 2) = 2, so 20 * (1 - 2/25) =
            // 18.4. The compensation from onHurtProtectionBypass is not yet included at this
            // priority.
            float afterArmor = raw * (1 - Math.min(20, Math.max(armor / 5f, armor - raw / 2f)) / 25f);
            float afterAbsorb = afterArmor - player.func_110139_bj();

            // If what remains after subtracting func_110139_bj reaches func_110143_aJ, one stack
            // is removed before the damage lands.
            if(afterAbsorb >= player.func_110143_aJ()) {
                removeTotem(player);
            }
        }
    }

    /**
     * The MAIN_HAND stack is checked first, so when both hands hold Items.field_190929_cY only
     * that one is replaced with ItemStack.field_190927_a.
     */
    private void removeTotem(EntityPlayer player) {
        ItemStack main = player.func_184614_ca();
        ItemStack off = player.func_184592_cb();
        if(main.func_77973_b() == Items.field_190929_cY) {
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        } else if(off.func_77973_b() == Items.field_190929_cY) {
            player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
        }
    }

    // Универсальный метод получения атакующего
    private EntityLivingBase getAttacker(LivingHurtEvent event) {
        if(event.getSource().func_76346_g() instanceof EntityLivingBase) {
            return (EntityLivingBase) event.getSource().func_76346_g();
        }
        if(event.getSource().func_76364_f() instanceof EntityLivingBase) {
            return (EntityLivingBase) event.getSource().func_76364_f();
        }
        return null;
    }

    // === ОБХОД БРОНИ - ТОЛЬКО после всех обработок ===
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onHurtProtectionBypass(LivingHurtEvent event) {
        // LOWEST priority places this after onHurt in the same event, so the amount it scales
        // already includes the blight and boss changes.
        if(!(event.getEntityLiving() instanceof EntityPlayer)) return;

        // Если событие было отменено (в каком-либо обработчике), выходим
        if(event.isCanceled()) return;

        // Получаем атакующего
        EntityLivingBase attacker = getAttacker(event);
        if(attacker == null) return;

        // Проверяем, что атакующий использует копьё
        if(!(attacker.func_184614_ca().func_77973_b() instanceof InvertedSpearItem)) return;

        EntityPlayer target = (EntityPlayer) event.getEntityLiving();

        // Получаем фактор защиты от зачарований брони
        int protFactor = EnchantmentHelper.func_77508_a(target.func_184193_aE(), event.getSource());
        // A factor of zero or less leaves the amount untouched.
        if(protFactor <= 0) return;

        // Компенсация: +4% урона за каждое очко защиты
        float compensate = event.getAmount() * (protFactor / 25.0f);
        event.setAmount(event.getAmount() + compensate);
    }

    // === АНВИЛ ===
    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        // The left slot must hold an InvertedSpearItem and the right slot exactly
        // ModItems.BLIGHT_CORE, compared by item identity; any other pair leaves the event
        // unchanged.
        if(!(event.getLeft().func_77973_b() instanceof InvertedSpearItem)) return;
        if(event.getRight().func_77973_b() != ModItems.BLIGHT_CORE) return;

        // The output is a copy of the left stack, so the input stack is not modified and its tags
        // carry over; func_77964_b(0) is applied to the copy. The cost is 10 levels, and a
        // material cost of 1 takes a single item from the right stack.
        ItemStack output = event.getLeft().func_77946_l();
        output.func_77964_b(0);
        event.setOutput(output);
        event.setCost(10);
        event.setMaterialCost(1);
    }

    @SubscribeEvent
    public void onAnvilUpdateGateKey(AnvilUpdateEvent event) {
        // Запрещаем соединять два Gate Key в наковальне
        if(event.getLeft().func_77973_b() instanceof GateKeyItem
                && event.getRight().func_77973_b() instanceof GateKeyItem) {
            // Canceling the event means the anvil gives no output for this pair, including the
            // normal combining result.
            event.setCanceled(true);
        }
    }
}
