// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import java.util.*;
/**
 * Reads levels from the stack's enchantments() map, where Minecraft reads the item's NBT
 * enchantment list.
 */
public class EnchantmentHelper {
    public static int m_44843_(Enchantment e, ItemStack stack) { return stack.m_41619_() ? 0 : stack.enchantments().getOrDefault(e, 0); }
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return new LinkedHashMap<>(stack.enchantments()); }
    public static float m_44833_(ItemStack stack, MobType type) { float f = 0; for (Map.Entry<Enchantment, Integer> e : stack.enchantments().entrySet()) f += e.getKey().m_7335_(e.getValue(), type); return f; }
    public static int m_44894_(LivingEntity e) { return m_44843_(Enchantments.f_44980_, e.m_21205_()); }
    public static int getFireAspect(LivingEntity e) { return m_44843_(Enchantments.f_44981_, e.m_21205_()); }
    public static int getMobLooting(LivingEntity e) { return m_44843_(Enchantments.f_44982_, e.m_21205_()); }
}
