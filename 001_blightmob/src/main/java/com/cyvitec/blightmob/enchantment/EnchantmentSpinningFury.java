package com.cyvitec.blightmob.enchantment;

import com.cyvitec.blightmob.NunchakuItem;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/**
 * Spinning Fury enchantment for Nunchaku.
 * Levels scale swing speed, a chance to reset the target's hurt resistance, and damage reduction.
 */
public class EnchantmentSpinningFury extends Enchantment {

    public static final int MAX_LEVEL = 5;
    /** Added to the speed multiplier per level (0.5 = 50% per level). */
    public static final double SPEED_PER_LEVEL = 0.5;
    /** Chance to reset the target's hurt resistance, per level (2% per level, 10% at level 5). */
    public static final float IFRAME_CHANCE_PER_LEVEL = 0.02f;
    /** Damage reduction per level (2% per level, 10% at level 5). */
    public static final float DAMAGE_REDUCTION_PER_LEVEL = 0.02f;

    public EnchantmentSpinningFury() {
        super(Rarity.RARE, EnumEnchantmentType.WEAPON,
                new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        this.setRegistryName("customblight", "spinning_fury");
        this.func_77322_b("customblight.spinning_fury");
    }

    @Override
    public int func_77321_a(int level) { return 5 + (level - 1) * 8; }

    @Override
    public int func_77317_b(int level) { return func_77321_a(level) + 20; }

    @Override public int func_77325_b()    { return MAX_LEVEL; }
    @Override public boolean isAllowedOnBooks()           { return true; }
    /**
     * Not a treasure enchantment, so it is not limited to loot-only sources.
     */
    @Override public boolean func_185261_e()              { return false; }
    /**
     * The table only offers it for Nunchaku, even though the WEAPON category would also cover
     * swords.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.func_77973_b() instanceof NunchakuItem;
    }
    /**
     * The anvil check mirrors the table check, so books can only go onto Nunchaku.
     */
    @Override public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof NunchakuItem;
    }
}
