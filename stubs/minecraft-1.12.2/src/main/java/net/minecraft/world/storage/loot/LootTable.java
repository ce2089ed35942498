// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import java.util.*;
import net.minecraft.item.ItemStack;
public class LootTable {
    public static final LootTable field_186464_a = new LootTable(new LootPool[0]);
    private final List<LootPool> pools;
    public LootTable(LootPool[] pools) { this.pools = new ArrayList<>(Arrays.asList(pools)); }
    /**
     * No guard against a table that includes itself; Minecraft detects the loop and returns
     * nothing.
     */
    public List<ItemStack> func_186462_a(Random rand, LootContext ctx) { List<ItemStack> out = new ArrayList<>(); for (LootPool p : pools) p.func_186449_b(out, rand, ctx); return out; }
    public void addPool(LootPool p) {
        for (LootPool o : pools) if (o.getName().equals(p.getName())) throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + p.getName());
        pools.add(p);
    }
    public LootPool getPool(String name) { for (LootPool p : pools) if (p.getName().equals(name)) return p; return null; }
    public List<LootPool> standInPools() { return pools; }
}
