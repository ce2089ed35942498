// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import java.util.*;
import java.util.function.Consumer;
/**
 * Merges Minecraft's entry and expanded-entry types: weight and conditions sit here without
 * quality, and expand emits drops directly.
 */
public abstract class LootPoolEntryContainer {
    final List<LootItemCondition> conditions; final int weight;
    protected LootPoolEntryContainer(List<LootItemCondition> conditions, int weight) { this.conditions = conditions; this.weight = weight; }
    public boolean canRun(LootContext ctx) { return conditions.stream().allMatch(c -> c.test(ctx)); }
    public int weight() { return weight; }
    public abstract void expand(LootContext ctx, Consumer<ItemStack> out);
    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>(); protected int weight = 1;
        public T m_79080_(LootItemCondition.Builder c) { conditions.add(c.m_6409_()); return self(); }
        public T weight(int w) { weight = w; return self(); }
        @SuppressWarnings("unchecked") protected T self() { return (T) this; }
        public abstract LootPoolEntryContainer m_7512_();
    }
}
