// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import java.util.List;
import java.util.function.Consumer;
/**
 * Resolves the named table at expansion, skipping a missing one; unlike Minecraft, no recursion
 * guard or entry functions apply.
 */
public class LootTableReference extends LootPoolEntryContainer {
    private final ResourceLocation name;
    LootTableReference(ResourceLocation name, List<LootItemCondition> c, int w) { super(c, w); this.name = name; }
    public static LootPoolEntryContainer.Builder<?> m_79776_(ResourceLocation name) {
        return new Ref(name);
    }
    private static class Ref extends LootPoolEntryContainer.Builder<Ref> {
        private final ResourceLocation name;
        Ref(ResourceLocation name) { this.name = name; }
        public LootPoolEntryContainer m_7512_() { return new LootTableReference(name, conditions, weight); }
    }
    public void expand(LootContext ctx, Consumer<ItemStack> out) {
        LootTable t = ctx.level.getServer().lootTables().get(name);
        if (t != null) t.getRandomItems(ctx, out);
    }
}
