// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.registry;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.ResourceLocation;
public class GameRegistry {
    public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params) {
        // The group argument is ignored in this stub, while Forge gives it to the recipe.
        ForgeRegistries.RECIPES.register(ShapedRecipes.standInParse(output, params).setRegistryName(name));
    }
}
