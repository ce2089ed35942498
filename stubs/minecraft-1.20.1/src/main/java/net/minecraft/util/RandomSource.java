// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
import java.util.Random;
public class RandomSource {
    private final Random random;
    private RandomSource(Random r) { random = r; }
    public static RandomSource create() { return new RandomSource(new Random()); }
    public boolean m_188499_() { return random.nextBoolean(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public float nextFloat() { return random.nextFloat(); }
    public double nextDouble() { return random.nextDouble(); }
    public double nextGaussian() { return random.nextGaussian(); }
}
