package com.cyvitec.blightmob.enchantment;

import com.cyvitec.blightmob.GateKeyItem;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/**
 * Gate Armor Pierce enchantment for the Gate Key.
 * Only obtainable from books, not from the enchanting table.
 */
public class EnchantmentGateArmorPierce extends Enchantment {

    public static final int MAX_LEVEL = 4;
    /**
     * Armor penetration percent added per level (0.15 = 15% per level).
     * Level I = 15%, Level II = 30%, Level III = 45%, Level IV = 60%.
     */
    public static final float PIERCE_PER_LEVEL = 0.15f;

    public EnchantmentGateArmorPierce() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.BOW,
                new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.setRegistryName("customblight", "gate_armor_pierce");
        this.func_77322_b("customblight.gate_armor_pierce");
    }

    @Override public int func_77325_b() { return MAX_LEVEL; }

    @Override
    public int func_77321_a(int level) {
        return 20 + (level - 1) * 15;
    }

    @Override
    public int func_77317_b(int level) {
        return func_77321_a(level) + 30;
    }

    @Override public boolean isAllowedOnBooks()              { return true; }
    /**
     * Not a treasure enchantment.
     */
    @Override public boolean func_185261_e()                 { return false; }
    /**
     * Never offered by the table, whatever the item.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack) { return false; }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof GateKeyItem;
    }
}
