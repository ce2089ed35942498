// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.player;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    public InventoryPlayer(EntityPlayer p) { field_70458_d = p; }
    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }
    public boolean func_70441_a(ItemStack s) {
        if (s.func_190926_b()) return false;
        // Merges only into main slots in index order; Minecraft tries the held item and offhand
        // first.
        for (ItemStack i : field_70462_a)
            if (!i.func_190926_b() && i.func_77969_a(s) && i.func_77985_e() && i.func_190916_E() < i.func_77976_d()) {
                int n = Math.min(s.func_190916_E(), i.func_77976_d() - i.func_190916_E()); i.func_190917_f(n); s.func_190918_g(n);
                if (s.func_190926_b()) return true;
            }
        for (int k = 0; k < field_70462_a.size(); k++) {
            // Empty-slot search starts at the selected slot here; Minecraft takes the lowest free
            // one.
            int slot = (field_70461_c + k) % field_70462_a.size();
            if (field_70462_a.get(slot).func_190926_b()) { field_70462_a.set(slot, s.func_77946_l()); s.func_190920_e(0); return true; }
        }
        return false;
    }
    public void func_174888_l() { field_70462_a.clear(); field_70460_b.clear(); field_184439_c.clear(); }
    public void func_70455_b(InventoryPlayer o) { for (int i = 0; i < 36; i++) field_70462_a.set(i, o.field_70462_a.get(i).func_77946_l()); for (int i = 0; i < 4; i++) field_70460_b.set(i, o.field_70460_b.get(i).func_77946_l()); field_184439_c.set(0, o.field_184439_c.get(0).func_77946_l()); field_70461_c = o.field_70461_c; }
}
