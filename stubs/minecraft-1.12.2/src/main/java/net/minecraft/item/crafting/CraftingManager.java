// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item.crafting;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
public class CraftingManager {
    public static ItemStack standInCraft(EntityPlayer player, ItemStack[] grid) {
        for (IRecipe r : ForgeRegistries.RECIPES.getValuesCollection()) if (r.standInMatches(grid)) {
            ItemStack out = r.func_77571_b().func_77946_l();
            // Unlike Minecraft, no container item, such as an empty bucket, is left in the grid.
            for (ItemStack s : grid) if (s != null && !s.func_190926_b()) s.func_190918_g(1);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, out, grid));
            player.field_71071_by.func_70441_a(out.func_77946_l());
            return out;
        }
        return ItemStack.field_190927_a;
    }
}
