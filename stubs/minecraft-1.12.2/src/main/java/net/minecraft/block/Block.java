// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;
public class Block extends IForgeRegistryEntry.Impl<Block> {
    private float hardness; private final IBlockState state = () -> this;
    public Block func_149711_c(float h) { hardness = h; return this; }
    public IBlockState func_176223_P() { return state; }
    public float func_176195_g(IBlockState s, World w, BlockPos pos) { return hardness; }
    /**
     * Only this one block counts; Forge checks the state's material for air.
     */
    public boolean isAir(IBlockState s, World w, BlockPos pos) { return this == net.minecraft.init.Blocks.field_150350_a; }
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
