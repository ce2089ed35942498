/*
 * Defines a one-level mainhand weapon enchantment limited to DawnmakerItem and never offered at
 * the enchanting table. It also cannot be combined with another ShadowCloneEnchantment.
 */
package com.cyvitec.blightmob.enchantment;

import com.cyvitec.blightmob.DawnmakerItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ShadowCloneEnchantment extends Enchantment {

    public static final int MAX_LEVEL = 1;

    public ShadowCloneEnchantment() {
        super(Enchantment.Rarity.RARE,
              EnchantmentCategory.WEAPON,
              new EquipmentSlot[]{ EquipmentSlot.MAINHAND });
    }

    @Override public int m_6586_() { return MAX_LEVEL; }
    /**
     * At level 1 the minimum cost is 5 + 0 × 8 = 5.
     */
    @Override public int m_6183_(int level) { return 5 + (level - 1) * 8; }
    /**
     * The maximum cost is always the minimum plus 20, so 25 at level 1.
     */
    @Override public int m_6175_(int level) { return m_6183_(level) + 20; }
    @Override public boolean m_6594_() { return true; }
    @Override public boolean m_6592_() { return true; }
    @Override public boolean m_6591_() { return false; }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // This accepts only DawnmakerItem stacks, even though the category is WEAPON.
        return stack.m_41720_() instanceof DawnmakerItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // The enchantment is never offered at the table, even on a Dawnmaker.
        return false;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Keeps the base compatibility rules and also rejects any other ShadowCloneEnchantment.
        return super.m_5975_(other) && !(other instanceof ShadowCloneEnchantment);
    }
}
