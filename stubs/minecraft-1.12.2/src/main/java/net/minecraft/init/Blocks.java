// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.init;
import net.minecraft.block.Block;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
public class Blocks {
    public static final Block field_150350_a = reg("air", 0);
    public static final Block field_150348_b = reg("stone", 1.5F);
    public static final Block field_150357_h = reg("bedrock", -1);
    public static final Block field_150343_Z = reg("obsidian", 50);
    public static final Block field_150340_R = reg("gold_block", 3);
    public static final Block field_150484_ah = reg("diamond_block", 5);
    private static Block reg(String n, float h) { Block b = new Block().func_149711_c(h).setRegistryName("minecraft", n); ForgeRegistries.BLOCKS.register(b); return b; }
}
