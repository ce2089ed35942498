// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.item;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.*;
import net.minecraft.world.World;
public class ItemPotion extends Item {
    public ItemPotion() { func_77625_d(1); }
    @Override public int func_77626_a(ItemStack s) { return 32; }
    @Override public EnumAction func_77661_b(ItemStack s) { return EnumAction.DRINK; }
    @Override public ActionResult<ItemStack> func_77659_a(World w, EntityPlayer p, EnumHand h) { p.func_184598_c(h); return new ActionResult<>(EnumActionResult.SUCCESS, p.func_184586_b(h)); }
    /**
     * Unlike Minecraft, this applies none of the potion's effects and only uses up the stack.
     */
    @Override public ItemStack func_77654_b(ItemStack s, World w, EntityLivingBase e) {
        if (e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75098_d) return s;
        s.func_190918_g(1); return s.func_190926_b() ? new ItemStack(Items.field_151069_bo) : s;
    }
}
