// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import java.util.Random;
public class RandomValueRange {
    private final float min, max;
    public RandomValueRange(float v) { this(v, v); }
    public RandomValueRange(float min, float max) { this.min = min; this.max = max; }
    /**
     * Rounds bounds; Minecraft floors them.
     */
    public int func_186511_a(Random r) { int a = Math.round(min), b = Math.round(max); return a >= b ? a : a + r.nextInt(b - a + 1); }
    public float func_186507_b(Random r) { return min >= max ? min : min + r.nextFloat() * (max - min); }
}
