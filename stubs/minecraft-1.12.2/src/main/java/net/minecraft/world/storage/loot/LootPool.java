// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
public class LootPool {
    private final List<LootEntry> entries; private final List<LootCondition> conditions; private final RandomValueRange rolls, bonus; private final String name;
    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) { this.entries = new ArrayList<>(Arrays.asList(entries)); this.conditions = Arrays.asList(conditions); this.rolls = rolls; bonus = bonusRolls; this.name = name; }
    public String getName() { return name; }
    public void func_186449_b(Collection<ItemStack> out, Random rand, LootContext ctx) {
        for (LootCondition c : conditions) if (!c.func_186618_a(rand, ctx)) return;
        int n = rolls.func_186511_a(rand) + (int) Math.floor(bonus.func_186507_b(rand) * ctx.func_186491_f());
        for (int i = 0; i < n; i++) {
            List<LootEntry> ok = new ArrayList<>(); int total = 0;
            // Tests every condition of an entry even after one fails, drawing more random numbers
            // than Minecraft, which stops at the first failure.
            for (LootEntry e : entries) { boolean pass = true; for (LootCondition c : e.field_186366_e) pass &= c.func_186618_a(rand, ctx); int w = e.func_186361_a(ctx.func_186491_f()); if (pass && w > 0) { ok.add(e); total += w; } }
            if (total == 0) continue;
            int k = rand.nextInt(total);
            for (LootEntry e : ok) { k -= e.func_186361_a(ctx.func_186491_f()); if (k < 0) { e.func_186363_a(out, rand, ctx); break; } }
        }
    }
}
