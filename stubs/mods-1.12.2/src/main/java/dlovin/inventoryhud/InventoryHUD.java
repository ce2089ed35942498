// Stand-in of InventoryHUD+ for this project, written from the mod's calls.
package dlovin.inventoryhud;
import net.minecraftforge.fml.common.Mod;
@Mod(modid = "inventoryhud", name = "InventoryHUD+", version = "3.x")
public class InventoryHUD { }
