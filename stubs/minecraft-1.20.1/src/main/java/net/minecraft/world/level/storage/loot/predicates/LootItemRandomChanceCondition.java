// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot.predicates;
public class LootItemRandomChanceCondition {
    public static LootItemCondition.Builder m_81927_(float chance) { return () -> ctx -> ctx.random.nextFloat() < chance; }
}
