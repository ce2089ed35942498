// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.inventory;
import java.util.*;
import net.minecraft.enchantment.*;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
/**
 * Not Minecraft's anvil: there is no prior-work penalty, renaming, 40-level cap, enchantment
 * conflict check or durability merge of like items. The cost is the sum of the new levels, or the
 * whole repair-material count even when fewer would do.
 */
public class ContainerRepair {
    public int field_82854_e, field_82856_l;
    public ItemStack standInUpdate(ItemStack left, ItemStack right) {
        field_82854_e = field_82856_l = 0;
        if (left.func_190926_b()) return ItemStack.field_190927_a;
        AnvilUpdateEvent ev = new AnvilUpdateEvent(left, right, "", 0);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ItemStack.field_190927_a;
        if (!ev.getOutput().func_190926_b()) { field_82854_e = ev.getCost(); field_82856_l = ev.getMaterialCost(); return ev.getOutput(); }
        if (right.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack out = left.func_77946_l(); int cost = 0;
        if (left.func_77984_f() && left.func_77973_b().func_82789_a(left, right)) {
            out.func_77964_b(Math.max(0, left.func_77952_i() - left.func_77958_k() / 4 * right.func_190916_E())); cost = field_82856_l = right.func_190916_E();
        } else {
            boolean book = right.func_77973_b() == Items.field_151134_bR;
            if (!book && right.func_77973_b() != left.func_77973_b()) return ItemStack.field_190927_a;
            if (book && !left.func_77973_b().isBookEnchantable(left, right)) return ItemStack.field_190927_a;
            Map<Enchantment, Integer> m = EnchantmentHelper.func_82781_a(out);
            for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.func_82781_a(right).entrySet()) {
                if (!e.getKey().func_92089_a(left)) continue;
                int old = m.getOrDefault(e.getKey(), 0), lvl = old == e.getValue() ? Math.min(old + 1, e.getKey().func_77325_b()) : Math.max(old, e.getValue());
                m.put(e.getKey(), lvl); cost += lvl;
            }
            if (cost == 0) return ItemStack.field_190927_a;
            EnchantmentHelper.func_82782_a(m, out);
        }
        field_82854_e = cost; return out;
    }
}
