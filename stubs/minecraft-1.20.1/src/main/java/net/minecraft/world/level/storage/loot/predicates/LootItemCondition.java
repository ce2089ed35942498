// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot.predicates;
import net.minecraft.world.level.storage.loot.LootContext;
import java.util.function.Predicate;
public interface LootItemCondition extends Predicate<LootContext> {
    interface Builder { LootItemCondition m_6409_(); }
}
