// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item;
import net.minecraft.block.Block;
public class ItemBlock extends Item {
    private final Block block;
    public ItemBlock(Block b) { block = b; standInBlockItem(b, this); }
}
