// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.*;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item item; private int count, damage; private NBTTagCompound tag;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int meta) { this.item = item; this.count = count; this.damage = Math.max(0, meta); }
    public ItemStack(Block b) { this(b, 1); }
    public ItemStack(Block b, int count) { this(b, count, 0); }
    public ItemStack(Block b, int count, int meta) { this(Item.func_150898_a(b), count, meta); }
    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int c) { count = c; }
    public void func_190917_f(int n) { count += n; }
    public void func_190918_g(int n) { count -= n; }
    public int func_77976_d() { return func_190926_b() ? 64 : item.getItemStackLimit(this); }
    /**
     * Unlike Minecraft, where a damageable stack still stacks while it is undamaged, any
     * damageable stack counts as unstackable here.
     */
    public boolean func_77985_e() { return func_77976_d() > 1 && !func_77984_f(); }
    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack c = new ItemStack(item, count, damage); c.enchantments.putAll(enchantments); if (tag != null) c.tag = tag.func_74737_b(); return c;
    }
    public int func_77952_i() { return damage; }
    public int func_77960_j() { return damage; }
    public void func_77964_b(int d) { damage = Math.max(0, d); }
    public int func_77958_k() { return func_190926_b() ? 0 : item.getMaxDamage(this); }
    /**
     * No Unbreakable tag is checked, unlike Minecraft.
     */
    public boolean func_77984_f() { return !func_190926_b() && item.func_77645_m(); }
    /**
     * The Random and the player are ignored, so no Unbreaking roll reduces the amount, unlike
     * Minecraft.
     */
    public boolean func_96631_a(int amount, Random rand, EntityPlayerMP player) {
        if (!func_77984_f() || amount <= 0) return false;
        damage += amount; return damage > func_77958_k();
    }
    public void func_77972_a(int amount, EntityLivingBase e) {
        if (e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75098_d) return;
        if (func_77984_f() && func_96631_a(amount, e.func_70681_au(), e instanceof EntityPlayerMP ? (EntityPlayerMP) e : null)) { func_190918_g(1); damage = 0; }
    }
    public void func_77961_a(EntityLivingBase target, EntityPlayer player) { item.func_77644_a(this, target, player); }
    public ItemStack func_77950_b(World w, EntityLivingBase e) { return item.func_77654_b(this, w, e); }
    public void func_77974_b(World w, EntityLivingBase e, int timeLeft) { item.func_77615_a(this, w, e, timeLeft); }
    public int func_77988_m() { return func_190926_b() ? 0 : item.func_77626_a(this); }
    public void func_77966_a(Enchantment e, int level) { enchantments.put(e, level); }
    public Map<Enchantment, Integer> standInEnchantments() { return enchantments; }
    public boolean func_77969_a(ItemStack o) { return !o.func_190926_b() && item == o.item && damage == o.damage; }
    /**
     * Compares the enchantment map but not the NBT tag, which Minecraft also compares.
     */
    public static boolean func_77989_b(ItemStack a, ItemStack b) { return a.func_190926_b() && b.func_190926_b() || (!a.func_190926_b() && a.func_77969_a(b) && a.count == b.count && a.enchantments.equals(b.enchantments)); }
    public List<String> func_82840_a(EntityPlayer p, net.minecraft.client.util.ITooltipFlag f) { List<String> l = new ArrayList<>(); l.add(func_82833_r()); if (!func_190926_b()) item.func_77624_a(this, p == null ? null : p.field_70170_p, l, f); return l; }
    /**
     * Ignores any display name in the tag, unlike Minecraft.
     */
    public String func_82833_r() { return item == null ? "Air" : item.func_77653_i(this); }
    @Override public String toString() {
        if (func_190926_b()) return "empty";
        StringBuilder b = new StringBuilder().append(count).append("x").append(item.getRegistryName()).append(damage != 0 ? "@" + damage : "");
        if (!enchantments.isEmpty()) { b.append("{"); enchantments.forEach((k, v) -> b.append(k.getRegistryName()).append(" ").append(v).append(",")); b.setCharAt(b.length() - 1, '}'); }
        return b.toString();
    }
}
