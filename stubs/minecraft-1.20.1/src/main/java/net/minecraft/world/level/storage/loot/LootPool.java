// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.*;
import java.util.*;
import java.util.function.Consumer;
/**
 * Unlike Minecraft, pools have no bonus rolls, pool functions or luck-weighted quality; each roll
 * filters entries by their conditions and picks one by plain weight, skipping the roll when total
 * weight is zero or less.
 */
public class LootPool {
    private final String name; private final NumberProvider rolls; private final List<LootPoolEntryContainer> entries; private final List<LootItemCondition> conditions;
    LootPool(String name, NumberProvider rolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) { this.name = name; this.rolls = rolls; this.entries = entries; this.conditions = conditions; }
    public String getName() { return name; }
    public static Builder m_79043_() { return new Builder(); }
    public void addRandomItems(LootContext ctx, Consumer<ItemStack> out) {
        if (!conditions.stream().allMatch(c -> c.test(ctx))) return;
        int n = rolls.m_142683_(ctx);
        for (int i = 0; i < n; i++) {
            List<LootPoolEntryContainer> ok = entries.stream().filter(e -> e.canRun(ctx)).toList();
            int total = ok.stream().mapToInt(LootPoolEntryContainer::weight).sum();
            if (total <= 0) continue;
            int pick = ctx.random.m_188503_(total);
            for (LootPoolEntryContainer e : ok) { pick -= e.weight(); if (pick < 0) { e.expand(ctx, out); break; } }
        }
    }
    public static class Builder {
        private String name; private NumberProvider rolls = ConstantValue.m_165692_(1); private final List<LootPoolEntryContainer> entries = new ArrayList<>(); private final List<LootItemCondition> conditions = new ArrayList<>();
        public Builder name(String n) { name = n; return this; }
        public Builder m_165133_(NumberProvider r) { rolls = r; return this; }
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> e) { entries.add(e.m_7512_()); return this; }
        public Builder add(LootPoolEntryContainer e) { entries.add(e); return this; }
        public Builder m_79080_(LootItemCondition.Builder c) { conditions.add(c.m_6409_()); return this; }
        public Builder when(LootItemCondition c) { conditions.add(c); return this; }
        public LootPool m_79082_() { return new LootPool(name, rolls, entries, conditions); }
    }
}
