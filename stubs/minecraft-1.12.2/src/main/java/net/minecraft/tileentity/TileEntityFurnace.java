// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.tileentity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
public class TileEntityFurnace {
    public static int func_145952_a(ItemStack s) {
        if (s.func_190926_b()) return 0;
        int t = s.func_77973_b().getItemBurnTime(s);
        // Unlike Minecraft, only this one item has a built-in burn time.
        return t >= 0 ? t : s.func_77973_b() == Items.field_151072_bj ? 2400 : 0;
    }
}
