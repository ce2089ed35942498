// Stand-in of InventoryHUD+ for this project, written from the mod's calls.
package dlovin.inventoryhud.utils.potions;
import java.util.*;
public class PotionUtils {
    public static Map<String, ModWithPotions> mods = new HashMap<>();
}
