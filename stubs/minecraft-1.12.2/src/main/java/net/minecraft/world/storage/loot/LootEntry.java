// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
public abstract class LootEntry {
    protected final int field_186364_c, field_186365_d; protected final LootCondition[] field_186366_e; protected final String entryName;
    protected LootEntry(int weight, int quality, LootCondition[] conditions, String name) { field_186364_c = weight; field_186365_d = quality; field_186366_e = conditions; entryName = name; }
    public int func_186361_a(float luck) { return Math.max((int) Math.floor(field_186364_c + field_186365_d * luck), 0); }
    public abstract void func_186363_a(Collection<ItemStack> out, Random rand, LootContext ctx);
}
