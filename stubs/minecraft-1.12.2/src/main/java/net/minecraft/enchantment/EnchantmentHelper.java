// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.enchantment;
import java.util.*;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
public class EnchantmentHelper {
    public static int func_77506_a(Enchantment e, ItemStack s) { if (e == null || s.func_190926_b()) return 0; return s.standInEnchantments().getOrDefault(e, 0); }
    public static Map<Enchantment, Integer> func_82781_a(ItemStack s) { return new LinkedHashMap<>(s.standInEnchantments()); }
    public static void func_82782_a(Map<Enchantment, Integer> m, ItemStack s) { s.standInEnchantments().clear(); s.standInEnchantments().putAll(m); }
    /**
     * Both read only the main-hand stack, whereas Minecraft takes the highest level found on any
     * of the enchantment's equipment slots.
     */
    public static int func_77501_a(EntityLivingBase e) { return func_77506_a(Enchantments.field_180313_o, e.func_184614_ca()); }
    public static int func_185283_h(EntityLivingBase e) { return func_77506_a(Enchantments.field_185304_p, e.func_184614_ca()); }
    public static int func_77508_a(Iterable<ItemStack> stacks, DamageSource src) {
        int n = 0;
        for (ItemStack s : stacks) for (Map.Entry<Enchantment, Integer> en : s.standInEnchantments().entrySet()) n += en.getKey().func_77318_a(en.getValue(), src);
        return n;
    }
}
