// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.util;
import net.minecraft.item.Item;
public class EnumHelper {
    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        // The name is ignored here; Forge adds it as an enum constant.
        return new Item.ToolMaterial(harvestLevel, maxUses, efficiency, damage, enchantability);
    }
}
