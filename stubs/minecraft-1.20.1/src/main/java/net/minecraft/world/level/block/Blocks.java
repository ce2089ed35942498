// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.block;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public class Blocks {
    public static final Block AIR = reg("air", 0), GRASS_BLOCK = reg("grass_block", 0.6f), DIRT = reg("dirt", 0.5f), STONE = reg("stone", 1.5f), OBSIDIAN = reg("obsidian", 50f), BEDROCK = reg("bedrock", -1f);
    private static Block reg(String id, float hardness) { Block b = new Block("minecraft:" + id, hardness); ForgeRegistries.BLOCKS.register(new ResourceLocation(id), b); return b; }
}
