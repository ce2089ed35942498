// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.*;
/**
 * Matches Minecraft's default costs and flags, but m_6081_ defers to the item's
 * canApplyAtEnchantingTable instead of testing the category, and rarity and slots have no getters.
 */
public class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
    public final EnchantmentCategory f_44672_; private final Rarity rarity; private final EquipmentSlot[] slots;
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.rarity = rarity; f_44672_ = category; this.slots = slots; }
    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    public float m_7335_(int level, MobType type) { return 0; }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    public boolean m_6081_(ItemStack stack) { return canApplyAtEnchantingTable(stack); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41720_().canApplyAtEnchantingTable(stack, this); }
    public boolean m_6591_() { return false; }
    public boolean m_6594_() { return true; }
    public boolean m_6592_() { return true; }
    public String m_44704_() { var id = ForgeRegistries.ENCHANTMENTS.getKey(this); return "enchantment." + id.m_135827_() + "." + id.m_135815_(); }
    public static String describe(Map<Enchantment, Integer> m) { StringJoiner j = new StringJoiner(", ", "[", "]"); m.forEach((e, l) -> j.add(ForgeRegistries.ENCHANTMENTS.getKey(e) + " " + l)); return j.toString(); }
}
