// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item.crafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;
public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    boolean standInMatches(ItemStack[] grid);
    ItemStack func_77571_b();
}
