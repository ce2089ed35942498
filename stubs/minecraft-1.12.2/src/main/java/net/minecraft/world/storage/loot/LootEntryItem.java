// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.item.*;
import net.minecraft.world.storage.loot.conditions.LootCondition;
public class LootEntryItem extends LootEntry {
    private final Item item; private final List<BiFunction<ItemStack, Random, ItemStack>> functions;
    public LootEntryItem(Item item, int weight, int quality, List<BiFunction<ItemStack, Random, ItemStack>> functions, LootCondition[] conditions, String name) { super(weight, quality, conditions, name); this.item = item; this.functions = functions; }
    @Override public void func_186363_a(Collection<ItemStack> out, Random rand, LootContext ctx) {
        ItemStack s = new ItemStack(item);
        for (BiFunction<ItemStack, Random, ItemStack> f : functions) s = f.apply(s, rand);
        // Adds the stack whole; Minecraft splits stacks above the maximum stack size.
        if (!s.func_190926_b()) out.add(s);
    }
}
