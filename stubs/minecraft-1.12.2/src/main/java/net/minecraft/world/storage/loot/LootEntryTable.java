// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;
public class LootEntryTable extends LootEntry {
    protected final ResourceLocation field_186371_a;
    public LootEntryTable(ResourceLocation table, int weight, int quality, LootCondition[] conditions, String name) { super(weight, quality, conditions, name); field_186371_a = table; }
    @Override public void func_186363_a(Collection<ItemStack> out, Random rand, LootContext ctx) { out.addAll(ctx.func_186497_e().func_186521_a(field_186371_a).func_186462_a(rand, ctx)); }
}
