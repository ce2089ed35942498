// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    /**
     * Empty here; Forge records this item model mapping.
     */
    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {}
}
