// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.projectile;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
/**
 * Arrow that falls by 0.05 under 0.99 drag each tick. Unlike Minecraft, it has no water drag,
 * critical hits, fire or knockback on hit, and its empty NBT methods save nothing, so a reloaded
 * arrow loses its state.
 */
public abstract class EntityArrow extends Entity {
    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    public Entity field_70250_c;
    protected boolean field_70254_i;
    protected int field_70257_an, ticksInGround;
    private double damage = 2.0;
    public EntityArrow(World w) { super(w); func_70105_a(0.5F, 0.5F); }
    public EntityArrow(World w, double x, double y, double z) { this(w); func_70107_b(x, y, z); }
    public EntityArrow(World w, EntityLivingBase shooter) { this(w, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1, shooter.field_70161_v); field_70250_c = shooter; if (shooter instanceof EntityPlayer) field_70251_a = PickupStatus.ALLOWED; }
    @Override protected void func_70088_a() { }
    public void func_70239_b(double d) { damage = d; }
    @Override public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70254_i) { if (++ticksInGround >= 1200) func_70106_y(); return; }
        ++field_70257_an;
        RayTraceResult r = ProjectileHelper.standInTrace(this, field_70250_c, field_70257_an < 5);
        if (r != null) func_184549_a(r);
        if (field_70128_L || field_70254_i) return;
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.99; field_70181_x *= 0.99; field_70179_y *= 0.99; field_70181_x -= 0.05;
        if (field_70257_an > 1200) func_70106_y();
    }
    protected void func_184549_a(RayTraceResult r) {
        if (r.field_72308_g != null) {
            double v = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
            DamageSource s = DamageSource.func_76353_a(this, field_70250_c == null ? this : field_70250_c);
            if (r.field_72308_g.func_70097_a(s, (float) Math.ceil(v * damage))) func_70106_y(); else { field_70159_w *= -0.1; field_70181_x *= -0.1; field_70179_y *= -0.1; }
        } else { field_70254_i = true; field_70159_w = field_70181_x = field_70179_y = 0; if (r.field_72307_f != null) func_70107_b(r.field_72307_f.field_72450_a, r.field_72307_f.field_72448_b, r.field_72307_f.field_72449_c); }
    }
    protected abstract ItemStack func_184550_j();
    @Override public void func_70100_b_(EntityPlayer p) {
        if (field_70170_p.field_72995_K || !field_70254_i) return;
        boolean ok = field_70251_a == PickupStatus.ALLOWED && p.field_71071_by.func_70441_a(func_184550_j()) || field_70251_a == PickupStatus.CREATIVE_ONLY && p.field_71075_bZ.field_75098_d;
        if (ok) func_70106_y();
    }
    @Override protected void func_70037_a(NBTTagCompound c) { }
    @Override protected void func_70014_b(NBTTagCompound c) { }
}
