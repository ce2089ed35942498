// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.block.state;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
public interface IBlockState {
    Block func_177230_c();
    default float func_185887_b(World world, BlockPos pos) { return func_177230_c().func_176195_g(this, world, pos); }
}
