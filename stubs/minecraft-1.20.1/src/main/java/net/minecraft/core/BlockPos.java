// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.core;
import net.minecraft.util.Mth;
public class BlockPos {
    private final int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public static BlockPos m_274446_(Position p) { return new BlockPos(Mth.floor(p.x()), Mth.floor(p.y()), Mth.floor(p.z())); }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos m_6630_(int n) { return new BlockPos(x, y + n, z); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public boolean equals(Object o) { return o instanceof BlockPos b && b.x == x && b.y == y && b.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Prints "x y z", whereas Minecraft's BlockPos prints as BlockPos{x=.., y=.., z=..}.
     */
    public String toString() { return x + " " + y + " " + z; }
}
