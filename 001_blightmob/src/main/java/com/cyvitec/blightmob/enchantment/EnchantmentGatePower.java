package com.cyvitec.blightmob.enchantment;

import com.cyvitec.blightmob.GateKeyItem;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/**
 * Gate Power enchantment for the Gate Key.
 * Only obtainable from books, not from the enchanting table.
 */
public class EnchantmentGatePower extends Enchantment {

    public static final int MAX_LEVEL = 5;
    /**
     * Bonus damage added per level (0.2 = 20% per level).
     * Level I = 20%, Level II = 40%, Level III = 60%, Level IV = 80%, Level V = 100%.
     */
    public static final float DAMAGE_PER_LEVEL = 0.2f;

    public EnchantmentGatePower() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.BOW,
                new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.setRegistryName("customblight", "gate_power");
        this.func_77322_b("customblight.gate_power");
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
     * The enchanting table never offers this enchantment.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack) { return false; }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof GateKeyItem;
    }
}
