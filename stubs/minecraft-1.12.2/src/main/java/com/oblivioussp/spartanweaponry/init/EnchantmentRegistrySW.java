// Stand-in of Spartan Weaponry (1.12) for this project, written from the mod's calls.
package com.oblivioussp.spartanweaponry.init;
import net.minecraft.enchantment.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import com.oblivioussp.spartanweaponry.item.ItemThrowingWeapon;
public class EnchantmentRegistrySW {
    public static final Enchantment THROWING_DAMAGE = new Enchantment(Enchantment.Rarity.COMMON, EnumEnchantmentType.ALL, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND}) {
        @Override public int func_77325_b() { return 5; }
        @Override public boolean func_92089_a(ItemStack s) { return s.func_77973_b() instanceof ItemThrowingWeapon; }
    }.func_77322_b("throwing_damage").setRegistryName("spartanweaponry", "throwing_damage");
}
