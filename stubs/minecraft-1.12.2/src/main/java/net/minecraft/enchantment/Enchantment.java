// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.enchantment;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;
/**
 * The constructor discards the rarity and equipment slots, which Minecraft's Enchantment keeps, so
 * nothing here can report either.
 */
public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = (RegistryNamespaced) ForgeRegistries.ENCHANTMENTS;
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
    public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;
    protected Enchantment(Rarity r, EnumEnchantmentType type, EntityEquipmentSlot[] slots) { field_77351_y = type; }
    public static Enchantment func_180305_b(String name) { return field_185264_b.func_82594_a(new ResourceLocation(name)); }
    public Enchantment func_77322_b(String name) { field_77350_z = name; return this; }
    public String func_77320_a() { return "enchantment." + field_77350_z; }
    public int func_77325_b() { return 1; }
    public int func_77321_a(int level) { return 1 + level * 10; }
    public int func_77317_b(int level) { return func_77321_a(level) + 5; }
    public int func_77318_a(int level, DamageSource s) { return 0; }
    public boolean func_92089_a(ItemStack s) { return field_77351_y.func_77557_a(s.func_77973_b()); }
    public boolean canApplyAtEnchantingTable(ItemStack s) { return s.func_77973_b().canApplyAtEnchantingTable(s, this); }
    public boolean isAllowedOnBooks() { return true; }
    public boolean func_185261_e() { return false; }
    public boolean func_191560_c(Enchantment other) { return this != other; }
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
