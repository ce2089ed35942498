// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item;
import com.google.common.collect.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.Consumer;
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item; private int count, damage; private CompoundTag tag;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = item == null ? 0 : count; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41774_(int n) { count -= n; }
    public void m_41769_(int n) { count += n; }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count); c.damage = damage; c.enchantments.putAll(enchantments); c.tag = tag == null ? null : tag.copy(); return c;
    }
    public int m_41773_() { return damage; }
    public void m_41721_(int d) { damage = Math.max(0, d); }
    public int m_41776_() { return item == null ? 0 : item.m_41462_(); }
    /**
     * Unlike Minecraft, the Unbreakable tag is not checked here.
     */
    public boolean m_41763_() { return !m_41619_() && item.isDamageable(this) && m_41776_() > 0; }
    /**
     * Unbreaking is ignored, so each call adds the full amount, and the check does not depend on
     * the side; Minecraft may skip points for enchanted stacks and only damages on the server.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_() || entity instanceof Player p && p.m_150110_().f_35937_) return;
        damage += amount;
        if (damage >= m_41776_()) { onBroken.accept(entity); m_41774_(1); damage = 0; }
    }
    public void m_41663_(Enchantment e, int level) { enchantments.put(e, level); }
    public Map<Enchantment, Integer> enchantments() { return enchantments; }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiersFor(EquipmentSlot s) { return m_41619_() ? ImmutableMultimap.of() : item.getAttributeModifiers(s, this); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && a.m_41613_() == b.m_41613_() && a.damage == b.damage && a.enchantments.equals(b.enchantments) && Objects.equals(a.tag, b.tag); }
    public String toString() { return m_41613_() + " " + m_41720_() + (damage > 0 ? " (damage " + damage + "/" + m_41776_() + ")" : "") + (enchantments.isEmpty() ? "" : " " + Enchantment.describe(enchantments)); }
}
