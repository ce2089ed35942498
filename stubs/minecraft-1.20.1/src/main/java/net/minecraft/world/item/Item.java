// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item;
import com.google.common.collect.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.*;
public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxStackSize, maxDamage;
    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; }
    public Item m_5456_() { return this; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    public boolean isDamageable(ItemStack stack) { return m_41465_(); }
    public ResourceLocation id() { return ForgeRegistries.ITEMS.getKey(this); }
    public String toString() { ResourceLocation id = id(); return id == null ? "unregistered" : id.m_135815_(); }
    /**
     * An unregistered item throws here and slashes in the path are kept; Minecraft gives a
     * placeholder key and turns slashes into dots.
     */
    public String m_5524_() { ResourceLocation id = id(); return "item." + id.m_135827_() + "." + id.m_135815_(); }
    /**
     * Food is not modelled: this never starts eating, while Minecraft's edible items begin using
     * here.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {}
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public int m_8105_(ItemStack stack) { return 0; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
    public boolean m_8120_(ItemStack stack) { return maxStackSize == 1 && m_41465_(); }
    public int m_6473_() { return 0; }
    public int getBurnTime(ItemStack stack, RecipeType<?> type) { return -1; }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.f_44672_.m_7454_(stack.m_41720_()); }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return slotChanged || !ItemStack.m_41728_(oldStack, newStack); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }
    /**
     * Only stack size and durability exist here, with no food, rarity or crafting remainder
     * settings.
     */
    public static class Properties {
        int maxStackSize = 64, maxDamage;
        public Properties m_41487_(int n) { if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack."); maxStackSize = n; return this; }
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
    }
}
