// Stand-in of Spartan Weaponry (1.12) for this project, written from the mod's calls.
package com.oblivioussp.spartanweaponry.entity.projectile;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.*;
import net.minecraft.util.*;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import com.oblivioussp.spartanweaponry.init.EnchantmentRegistrySW;
import com.oblivioussp.spartanweaponry.item.ItemThrowingWeapon;
public class EntityThrownWeapon extends EntityArrow {
    // the weapon is synced data: the client's renderer draws it
    private static final DataParameter<ItemStack> WEAPON = EntityDataManager.func_187226_a(EntityThrownWeapon.class, DataSerializers.field_187196_f);
    public EntityThrownWeapon(World w) { super(w); }
    public EntityThrownWeapon(World w, EntityLivingBase shooter) { super(w, shooter); }
    @Override protected void func_70088_a() { super.func_70088_a(); field_70180_af.func_187214_a(WEAPON, ItemStack.field_190927_a); }
    public void setWeapon(ItemStack s) { field_70180_af.func_187227_b(WEAPON, s); }
    public ItemStack getWeapon() { return field_70180_af.func_187225_a(WEAPON); }
    @Override protected void func_184549_a(RayTraceResult r) {
        if (r.field_72308_g == null || field_70170_p.field_72995_K) { super.func_184549_a(r); return; }
        float dmg = getWeapon().func_77973_b() instanceof ItemThrowingWeapon ? ((ItemThrowingWeapon) getWeapon().func_77973_b()).getThrownDamage() : 1.0F;
        dmg += 0.5F * EnchantmentHelper.func_77506_a(EnchantmentRegistrySW.THROWING_DAMAGE, getWeapon());
        DamageSource s = new EntityDamageSourceIndirect("thrown", this, field_70250_c == null ? this : field_70250_c).func_76349_b();
        if (r.field_72308_g.func_70097_a(s, dmg)) func_70106_y(); else { field_70254_i = true; field_70159_w = field_70181_x = field_70179_y = 0; }
    }
    protected boolean attemptCatch(EntityPlayer p) { return p.field_71071_by.func_70441_a(getWeapon().func_77946_l()); }
    protected void dropAsItem() { field_70170_p.func_72838_d(new net.minecraft.entity.item.EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, getWeapon().func_77946_l())); }
    @Override public void func_70100_b_(EntityPlayer p) { if (!field_70170_p.field_72995_K && field_70254_i && field_70251_a != PickupStatus.DISALLOWED && attemptCatch(p)) func_70106_y(); }
    @Override protected ItemStack func_184550_j() { return getWeapon(); }
}
