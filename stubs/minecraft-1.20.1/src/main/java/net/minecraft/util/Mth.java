// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
public class Mth {
    /**
     * Exact sine here; the game reads a precomputed table, so its values differ slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static int floor(double d) { return (int) Math.floor(d); }
}
