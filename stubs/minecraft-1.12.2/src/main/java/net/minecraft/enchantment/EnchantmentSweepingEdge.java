// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.enchantment;
import net.minecraft.inventory.EntityEquipmentSlot;
public class EnchantmentSweepingEdge extends Enchantment {
    /**
     * Enchantability uses the base formula, unlike Minecraft's sweeping edge.
     */
    public EnchantmentSweepingEdge(Rarity r, EntityEquipmentSlot... slots) { super(r, EnumEnchantmentType.WEAPON, slots); }
    @Override public int func_77325_b() { return 3; }
    public static float func_191526_e(int level) { return 1.0F - 1.0F / (level + 1); }
}
