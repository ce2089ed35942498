// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.entity.EquipmentSlot;
public class SweepingEdgeEnchantment extends Enchantment {
    public SweepingEdgeEnchantment() { super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND }); }
    public int m_6586_() { return 3; }
    public static float m_45193_(int level) { return 1.0F - 1.0F / (float) (level + 1); }
}
