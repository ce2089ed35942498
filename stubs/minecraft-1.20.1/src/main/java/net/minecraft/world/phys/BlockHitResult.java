// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    public BlockHitResult(Vec3 location, BlockPos pos) { super(location); this.pos = pos; }
    public Type m_6662_() { return Type.BLOCK; }
}
