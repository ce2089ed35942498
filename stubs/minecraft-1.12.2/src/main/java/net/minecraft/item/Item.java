// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item;
import com.google.common.collect.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;
public class Item extends IForgeRegistryEntry.Impl<Item> {
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1E-4180-4865-B01B-BCCE9785ACA3");
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    protected int field_77777_bU = 64;
    private int maxDamage; private String name; private CreativeTabs tab; protected boolean field_77787_bX;
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    /**
     * Returns null for a block with no item, where Minecraft returns the air item.
     */
    public static Item func_150898_a(Block b) { return BLOCK_ITEMS.get(b); }
    public static void standInBlockItem(Block b, Item i) { BLOCK_ITEMS.put(b, i); }
    public Item func_77655_b(String n) { name = n; return this; }
    public String func_77658_a() { return "item." + name; }
    public String func_77667_c(ItemStack s) { return func_77658_a(); }
    /**
     * Falls back to the registry name when the key is untranslated, whereas Minecraft returns the
     * raw key.
     */
    public String func_77653_i(ItemStack s) { String k = func_77667_c(s) + ".name", t = I18n.func_74838_a(k).trim(); return t.equals(k) && getRegistryName() != null ? getRegistryName().toString() : t; }
    public Item func_77637_a(CreativeTabs t) { tab = t; return this; }
    public CreativeTabs func_77640_w() { return tab; }
    public Item func_77625_d(int n) { field_77777_bU = n; return this; }
    public int getItemStackLimit(ItemStack s) { return field_77777_bU; }
    /**
     * Forcing a stack limit of 1 happens only in this stub. Minecraft leaves the stack size alone
     * and instead adds damage property getters.
     */
    public Item func_77656_e(int n) { maxDamage = n; if (n > 0) field_77777_bU = 1; return this; }
    public int getMaxDamage(ItemStack s) { return maxDamage; }
    /**
     * Minecraft also counts an item with subtypes as damageable when its stack limit is 1, but
     * here subtypes always rule it out.
     */
    public boolean func_77645_m() { return maxDamage > 0 && !field_77787_bX; }
    public Item func_77627_a(boolean b) { field_77787_bX = b; return this; }
    public boolean func_77614_k() { return field_77787_bX; }
    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) { properties.put(key, getter); }
    @Nullable public IItemPropertyGetter func_185045_a(ResourceLocation key) { return properties.get(key); }
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) { return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand)); }
    public ItemStack func_77654_b(ItemStack s, World w, EntityLivingBase e) { return s; }
    public void func_77615_a(ItemStack s, World w, EntityLivingBase e, int timeLeft) { }
    public void onUsingTick(ItemStack s, EntityLivingBase e, int count) { }
    public int func_77626_a(ItemStack s) { return 0; }
    public EnumAction func_77661_b(ItemStack s) { return EnumAction.NONE; }
    public void func_77663_a(ItemStack s, World w, Entity e, int slot, boolean selected) { }
    public void func_77624_a(ItemStack s, @Nullable World w, List<String> tooltip, ITooltipFlag flag) { }
    public boolean func_77644_a(ItemStack s, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    public boolean func_179218_a(ItemStack s, World w, IBlockState state, BlockPos pos, EntityLivingBase e) { return false; }
    public boolean onLeftClickEntity(ItemStack s, EntityPlayer p, Entity e) { return false; }
    public boolean onEntitySwing(EntityLivingBase e, ItemStack s) { return false; }
    public boolean shouldCauseReequipAnimation(ItemStack a, ItemStack b, boolean slotChanged) { return !a.equals(b) || slotChanged; }
    public boolean canDestroyBlockInCreative(World w, BlockPos pos, ItemStack s, EntityPlayer p) { return true; }
    public boolean func_77616_k(ItemStack s) { return getItemStackLimit(s) == 1 && func_77645_m(); }
    public int func_77619_b() { return 0; }
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }
    public boolean canApplyAtEnchantingTable(ItemStack s, Enchantment e) { return e.field_77351_y.func_77557_a(s.func_77973_b()); }
    public boolean isBookEnchantable(ItemStack s, ItemStack book) { return true; }
    public int getItemBurnTime(ItemStack s) { return -1; }
    @Deprecated public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) { return HashMultimap.create(); }
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack s) { return func_111205_h(slot); }
    /**
     * A class here, not an enum as in Minecraft, so values(), switch cases and Forge's enum
     * helpers do not apply.
     */
    public static class ToolMaterial {
        public static final ToolMaterial WOOD = new ToolMaterial(0, 59, 2.0F, 0.0F, 15), STONE = new ToolMaterial(1, 131, 4.0F, 1.0F, 5), IRON = new ToolMaterial(2, 250, 6.0F, 2.0F, 14), DIAMOND = new ToolMaterial(3, 1561, 8.0F, 3.0F, 10), GOLD = new ToolMaterial(0, 32, 12.0F, 0.0F, 22);
        private final int harvest, uses, ench; private final float eff, dmg;
        public ToolMaterial(int harvest, int uses, float eff, float dmg, int ench) { this.harvest = harvest; this.uses = uses; this.eff = eff; this.dmg = dmg; this.ench = ench; }
        public int func_77997_a() { return uses; }
        public float func_78000_c() { return dmg; }
        public int func_77995_e() { return ench; }
    }
    @Override public String toString() { return getRegistryName() == null ? super.toString() : getRegistryName().toString(); }
}
