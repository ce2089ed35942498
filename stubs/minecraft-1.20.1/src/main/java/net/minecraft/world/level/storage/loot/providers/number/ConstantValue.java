// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot.providers.number;
import net.minecraft.world.level.storage.loot.LootContext;
public class ConstantValue implements NumberProvider {
    private final float value;
    private ConstantValue(float v) { value = v; }
    public static ConstantValue m_165692_(float v) { return new ConstantValue(v); }
    public float m_142688_(LootContext ctx) { return value; }
}
