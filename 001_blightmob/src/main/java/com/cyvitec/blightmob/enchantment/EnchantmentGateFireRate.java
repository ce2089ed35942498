package com.cyvitec.blightmob.enchantment;

import com.cyvitec.blightmob.GateKeyItem;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/**
 * Gate Fire Rate enchantment for the Gate Key.
 * Only obtainable from books, not from the enchanting table.
 */
public class EnchantmentGateFireRate extends Enchantment {

    public static final int MAX_LEVEL = 5;
    /**
     * Interval multiplier per level (0.8 = 20% shorter interval per level).
     * Level I = 80%, Level II = 64%, Level III = 51%, Level IV = 41%, Level V = 33% of the base interval.
     */
    public static final double INTERVAL_MULTIPLIER_PER_LEVEL = 0.8;

    public EnchantmentGateFireRate() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.BOW,
                new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.setRegistryName("customblight", "gate_fire_rate");
        this.func_77322_b("customblight.gate_fire_rate");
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
     * The table is disabled for every item, so books and anvils are the only sources.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack) { return false; }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof GateKeyItem;
    }
}
