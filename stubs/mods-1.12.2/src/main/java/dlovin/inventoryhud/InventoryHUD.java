// Stand-in of InventoryHUD+ for this project, written from the mod's calls.
package dlovin.inventoryhud;
import dlovin.inventoryhud.utils.potions.ModWithPotions;
import dlovin.inventoryhud.utils.potions.PotionUtils;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
@Mod(modid = "inventoryhud", name = "InventoryHUD+", version = "3.x")
public class InventoryHUD {
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) { PotionUtils.mods.put("minecraft", new ModWithPotions(true, "minecraft", "textures/gui/container/inventory.png")); }
}
