// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import java.util.List;
import java.util.function.*;
/**
 * Unlike Minecraft, hands out stacks over their max size whole instead of splitting them.
 */
public class LootItem extends LootPoolEntryContainer {
    private final Item item; private final List<BiFunction<ItemStack, LootContext, ItemStack>> functions;
    public LootItem(Item item, List<BiFunction<ItemStack, LootContext, ItemStack>> functions, List<LootItemCondition> c, int w) { super(c, w); this.item = item; this.functions = functions; }
    public void expand(LootContext ctx, Consumer<ItemStack> out) {
        ItemStack s = new ItemStack(item);
        for (BiFunction<ItemStack, LootContext, ItemStack> f : functions) s = f.apply(s, ctx);
        if (!s.m_41619_()) out.accept(s);
    }
}
