// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item.enchantment;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.ForgeRegistries;
/**
 * Registers nine enchantments, all main-hand and on default enchanting costs; in Minecraft
 * unbreaking and mending cover every slot, mending is treasure, and smite, bane of arthropods,
 * knockback and unbreaking are uncommon.
 */
public class Enchantments {
    private static final EquipmentSlot[] HAND = { EquipmentSlot.MAINHAND };
    public static final Enchantment f_44977_ = reg("sharpness", damage(0, 5));
    public static final Enchantment f_44978_ = reg("smite", damage(1, 5));
    public static final Enchantment f_44979_ = reg("bane_of_arthropods", damage(2, 5));
    public static final Enchantment f_44980_ = reg("knockback", simple(EnchantmentCategory.WEAPON, 2));
    public static final Enchantment f_44981_ = reg("fire_aspect", simple(EnchantmentCategory.WEAPON, 2));
    public static final Enchantment f_44982_ = reg("looting", simple(EnchantmentCategory.WEAPON, 3));
    public static final Enchantment f_44983_ = reg("sweeping", new SweepingEdgeEnchantment());
    public static final Enchantment f_44986_ = reg("unbreaking", simple(EnchantmentCategory.BREAKABLE, 3));
    public static final Enchantment f_44962_ = reg("mending", simple(EnchantmentCategory.BREAKABLE, 1));
    private static Enchantment simple(EnchantmentCategory c, int max) { return new Enchantment(Enchantment.Rarity.RARE, c, HAND) { public int m_6586_() { return max; } }; }
    private static Enchantment damage(int kind, int max) { return new Damage(kind, max); }
    private static class Damage extends Enchantment {
        final int kind, max;
        Damage(int kind, int max) { super(Rarity.COMMON, EnchantmentCategory.WEAPON, HAND); this.kind = kind; this.max = max; }
        public int m_6586_() { return max; }
        public float m_7335_(int l, MobType t) { return kind == 0 ? 1 + Math.max(0, l - 1) * 0.5f : kind == 1 && t == MobType.f_21641_ || kind == 2 && t == MobType.f_21642_ ? l * 2.5f : 0; }
        protected boolean m_5975_(Enchantment o) { return !(o instanceof Damage); }
    }
    private static Enchantment reg(String id, Enchantment e) { ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), e); return e; }
}
