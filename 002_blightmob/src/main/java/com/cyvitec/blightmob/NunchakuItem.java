/*
 * Defines a netherite-tier sword whose main-hand attributes are rebuilt for each stack, with
 * attack speed raised by each SWIFT_COMBO level. Each hit applies a push to the target derived
 * from the attacker's m_146908_ angle and adds 0.1 to the player's nunchaku combo capability.
 * Left-clicks on entities depend on that capability's spinning state. Enchanting and repair are
 * narrowed: f_44983_ and mending-like enchantments are refused at the table, and only
 * ModItems.BLIGHT_CORE repairs it.
 */
package com.cyvitec.blightmob;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.cyvitec.blightmob.nunchaku.NunchakuCapability;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class NunchakuItem extends SwordItem {

    /**
     * Fixed UUIDs give the two main-hand modifiers the same identity each time
     * getAttributeModifiers builds a new map.
     */
    private static final UUID ATK_DMG_UUID =
            UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID ATK_SPD_UUID =
            UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    /**
     * The 5 and -0.72f here reappear as 5.0 and -0.72 in getAttributeModifiers, which builds the
     * main-hand modifiers without super; keep both places in step.
     */
    public NunchakuItem() {
        super(Tiers.NETHERITE, 5, -0.72f, new Item.Properties().m_41503_(800));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            EquipmentSlot slot, ItemStack stack) {
        // Other slots get the inherited modifiers; the main hand gets only the two entries built
        // below.
        if (slot != EquipmentSlot.MAINHAND) {
            return super.getAttributeModifiers(slot, stack);
        }
        HashMultimap<Attribute, AttributeModifier> map = HashMultimap.create();

        double swiftBonus = 0;
        if (ModEnchantments.SWIFT_COMBO != null) {
            int swiftLevel = EnchantmentHelper.m_44843_(
                    ModEnchantments.SWIFT_COMBO.get(), stack);
            // Each SWIFT_COMBO level adds 0.3: level 2 gives 0.6, so the second entry becomes
            // -0.72 + 0.6 = -0.12.
            if (swiftLevel > 0) swiftBonus = swiftLevel * 0.3;
        }

        map.put(Attributes.f_22281_,
                new AttributeModifier(ATK_DMG_UUID, "Weapon modifier", 5.0,
                        AttributeModifier.Operation.ADDITION));
        map.put(Attributes.f_22283_,
                new AttributeModifier(ATK_SPD_UUID, "Weapon modifier",
                        -0.72 + swiftBonus,
                        AttributeModifier.Operation.ADDITION));
        return map;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // True only when the capability is present and not spinning; a missing capability or a
        // spinning one gives false.
        return player.getCapability(NunchakuCapability.NUNCHAKU_COMBO)
                .map(cap -> !cap.isSpinning())
                .orElse(false);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));

        // The yaw is turned from degrees to radians, and both horizontal components are scaled by
        // kbBonus × 0.1: when m_44894_ returns 0 the factor is 0.1, when it returns 2 the factor
        // is 0.3.
        int kbBonus = EnchantmentHelper.m_44894_(attacker) + 1;
        float yawRad = attacker.m_146908_() * ((float) Math.PI / 180F);
        target.m_5997_(
                -kbBonus * 0.1f * Mth.m_14031_(yawRad),
                0,
                kbBonus * 0.1f * Mth.m_14089_(yawRad));

        if (attacker instanceof Player player) {
            player.getCapability(NunchakuCapability.NUNCHAKU_COMBO).ifPresent(combo -> {
                // Adds 0.1 per hit with no clamp here, so ten hits raise combo power by about 1.0
                // from where it was.
                combo.setComboPower(combo.getComboPower() + 0.1f);
            });
        }
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // f_44983_ is refused outright and mending-like ones through isMendingEnchant; anything
        // else falls back to SwordItem's rule.
        if (enchantment == Enchantments.f_44983_) return false;
        if (isMendingEnchant(enchantment)) return false;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairItem) {
            // Only a stack of ModItems.BLIGHT_CORE counts as repair material; the stack being
            // repaired is not examined.
            return repairItem.m_41720_() == ModItems.BLIGHT_CORE.get();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip,
                        TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.customblight.nunchaku.desc1")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("item.customblight.nunchaku.desc2")
                .m_130940_(ChatFormatting.GRAY));
    }

    private boolean isMendingEnchant(Enchantment enchantment) {
        if (enchantment == Enchantments.f_44962_) return true;
        ResourceLocation key = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        // Besides the f_44962_ constant, any registered enchantment whose key's m_135815_ string
        // contains mending matches; an unregistered one has a null key and does not.
        return key != null && key.m_135815_().contains("mending");
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack,
                                               boolean slotChanged) {
        // Only a slot change replays the equip animation, so in-place changes to the held stack do
        // not.
        return slotChanged;
    }
}
