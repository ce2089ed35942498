// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
public abstract class EntityLiving extends EntityLivingBase {
    protected int field_70728_aV;
    private EntityLivingBase attackTarget;
    private int attackCooldown;
    public EntityLiving(World world) { super(world); }
    @Override protected void func_110147_ax() { super.func_110147_ax(); func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16); }
    public EntityLivingBase func_70638_az() { return attackTarget; }
    /**
     * Stores the target directly; Forge's EntityLiving also posts LivingSetAttackTargetEvent here.
     */
    public void func_70624_b(EntityLivingBase t) { attackTarget = t; }
    @Override protected int func_70693_a(EntityPlayer p) { return field_70728_aV; }
    /**
     * Calls the AI hook directly while alive on the server; Minecraft's update path first runs the
     * entity's AI task lists, navigation and look and move helpers, none of which exist here.
     */
    @Override public void func_70636_d() { if (!field_70170_p.field_72995_K && func_110143_aJ() > 0) func_70619_bc(); super.func_70636_d(); }
    protected void func_70619_bc() { }
    protected void standInChaseAndHit() {
        EntityLivingBase t = attackTarget;
        if (t != null && (!t.func_70089_S() || (t instanceof EntityPlayer && ((EntityPlayer) t).field_71075_bZ.field_75098_d))) attackTarget = t = null;
        double range = func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        if (t == null) {
            EntityPlayer p = field_70170_p.func_72890_a(this, range);
            if (p != null && !p.field_71075_bZ.field_75098_d) attackTarget = t = p;
        }
        if (attackCooldown > 0) attackCooldown--;
        if (t == null || func_70068_e(t) > range * range) return;
        double dx = t.field_70165_t - field_70165_t, dz = t.field_70161_v - field_70161_v, d = Math.sqrt(dx * dx + dz * dz);
        field_70759_as = field_70761_aq = field_70177_z = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90F;
        double reach = field_70130_N * 2.0F * field_70130_N * 2.0F + t.field_70130_N;
        if (func_70092_e(t.field_70165_t, t.func_174813_aQ().field_72338_b, t.field_70161_v) <= reach) {
            if (attackCooldown <= 0) { attackCooldown = 20; func_184609_a(net.minecraft.util.EnumHand.MAIN_HAND); func_70652_k(t); }
        } else if (d > 1e-3 && field_70122_E) {
            double step = Math.min(func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), Math.max(0, d - Math.sqrt(reach) * 0.9));
            field_70159_w = dx / d * step; field_70179_y = dz / d * step;
            if (field_70123_F) field_70181_x = 0.42;
        }
    }
    public boolean func_70652_k(Entity target) {
        float dmg = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.func_76358_a(this), dmg);
    }
}
