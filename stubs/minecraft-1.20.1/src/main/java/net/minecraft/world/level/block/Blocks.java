// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.block;
public class Blocks {
    public static final Block AIR = new Block("minecraft:air", 0), GRASS_BLOCK = new Block("minecraft:grass_block", 0.6f), DIRT = new Block("minecraft:dirt", 0.5f),
        STONE = new Block("minecraft:stone", 1.5f), OBSIDIAN = new Block("minecraft:obsidian", 50f), BEDROCK = new Block("minecraft:bedrock", -1f);
}
