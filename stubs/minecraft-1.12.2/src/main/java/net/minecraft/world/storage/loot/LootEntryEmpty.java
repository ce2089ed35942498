// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
public class LootEntryEmpty extends LootEntry {
    public LootEntryEmpty(int weight, int quality, LootCondition[] conditions, String name) { super(weight, quality, conditions, name); }
    @Override public void func_186363_a(Collection<ItemStack> out, Random rand, LootContext ctx) { }
}
