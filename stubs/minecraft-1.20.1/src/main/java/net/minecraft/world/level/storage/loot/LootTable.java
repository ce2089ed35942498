// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.Consumer;
/**
 * Has no table-level functions or parameter set; roll is an added helper that collects one
 * context's drops.
 */
public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();
    public LootTable(List<LootPool> pools) { this.pools.addAll(pools); }
    public void addPool(LootPool pool) {
        if (pool.getName() != null && getPool(pool.getName()) != null) throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        pools.add(pool);
    }
    public LootPool getPool(String name) { for (LootPool p : pools) if (name.equals(p.getName())) return p; return null; }
    public List<LootPool> pools() { return pools; }
    public void getRandomItems(LootContext ctx, Consumer<ItemStack> out) { for (LootPool p : pools) p.addRandomItems(ctx, out); }
    public List<ItemStack> roll(ServerLevel level, boolean killedByPlayer, int looting) { List<ItemStack> l = new ArrayList<>(); getRandomItems(new LootContext(level, killedByPlayer, looting), l::add); return l; }
}
