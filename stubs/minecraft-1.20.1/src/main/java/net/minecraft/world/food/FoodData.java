// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.food;
/**
 * No hunger ticking, unlike Minecraft.
 */
public class FoodData {
    private int foodLevel = 20; private float saturation = 5;
    public int m_38702_() { return foodLevel; }
    public void m_38705_(int f) { foodLevel = f; }
}
