// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot.providers.number;
import net.minecraft.world.level.storage.loot.LootContext;
public class UniformGenerator implements NumberProvider {
    private final float min, max;
    public UniformGenerator(float min, float max) { this.min = min; this.max = max; }
    public float m_142688_(LootContext ctx) { return min + ctx.random.nextFloat() * (max - min); }
    public int m_142683_(LootContext ctx) { int a = Math.round(min), b = Math.round(max); return a + ctx.random.m_188503_(Math.max(1, b - a + 1)); }
}
