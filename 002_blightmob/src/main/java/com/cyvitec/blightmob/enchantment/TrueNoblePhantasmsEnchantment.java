/*
 * Defines a very rare, single-level main-hand enchantment that only GateKeyItem stacks accept and
 * that is kept off the enchanting table.
 */
package com.cyvitec.blightmob.enchantment;

import com.cyvitec.blightmob.GateKeyItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class TrueNoblePhantasmsEnchantment extends Enchantment {

    public TrueNoblePhantasmsEnchantment() {
        super(Enchantment.Rarity.VERY_RARE,
              EnchantmentCategory.BOW,
              new EquipmentSlot[]{ EquipmentSlot.MAINHAND });
    }

    @Override public int m_6586_() { return 1; }
    /**
     * Both values are constant because there is only one level: 30 here and 60 from m_6175_.
     */
    @Override public int m_6183_(int level) { return 30; }
    @Override public int m_6175_(int level) { return 60; }
    @Override public boolean m_6594_() { return true; }
    @Override public boolean m_6592_() { return true; }
    @Override public boolean m_6591_() { return false; }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Like AutoMendingEnchantment and NoMercyEnchantment, it targets GateKeyItem, and each of
        // their exclusion checks names only its own class.
        return stack.m_41720_() instanceof GateKeyItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return false;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Refuses another TrueNoblePhantasmsEnchantment while keeping every refusal that super
        // makes.
        return super.m_5975_(other)
                && !(other instanceof TrueNoblePhantasmsEnchantment);
    }
}
