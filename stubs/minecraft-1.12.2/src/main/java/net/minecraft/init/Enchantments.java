// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.init;
import net.minecraft.enchantment.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
/**
 * Registers five enchantments with Minecraft's maximum levels. Protection here is a plain
 * subclass, so it lacks the real class's rule against combining with the other protection kinds.
 */
public class Enchantments {
    private static final EntityEquipmentSlot[] ARMOR = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
    public static final Enchantment field_180310_c = reg("protection", new Enchantment(Enchantment.Rarity.COMMON, EnumEnchantmentType.ARMOR, ARMOR) {
        @Override public int func_77325_b() { return 4; }
        @Override public int func_77318_a(int level, DamageSource s) { return s.func_76357_e() ? 0 : level; }
    }.func_77322_b("protect.all"));
    public static final Enchantment field_180313_o = reg("knockback", new Enchantment(Enchantment.Rarity.UNCOMMON, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND}) {
        @Override public int func_77325_b() { return 2; }
    }.func_77322_b("knockback"));
    public static final Enchantment field_185304_p = reg("looting", new Enchantment(Enchantment.Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND}) {
        @Override public int func_77325_b() { return 3; }
    }.func_77322_b("lootBonus"));
    public static final Enchantment field_191530_r = reg("sweeping", new EnchantmentSweepingEdge(Enchantment.Rarity.RARE, EntityEquipmentSlot.MAINHAND).func_77322_b("sweeping"));
    public static final Enchantment field_185296_A = reg("mending", new Enchantment(Enchantment.Rarity.RARE, EnumEnchantmentType.BREAKABLE, EntityEquipmentSlot.values()) {
        @Override public boolean func_185261_e() { return true; }
    }.func_77322_b("mending"));
    private static Enchantment reg(String name, Enchantment e) { ForgeRegistries.ENCHANTMENTS.register(e.setRegistryName("minecraft", name)); return e; }
}
