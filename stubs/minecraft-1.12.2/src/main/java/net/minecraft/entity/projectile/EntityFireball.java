// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.projectile;
import net.minecraft.entity.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
/**
 * Fireball that moves only on the server, accelerating by 0.1 per tick under 0.95 drag. Unlike
 * Minecraft, the shooter constructor adds no random spread, there is no water drag, and nothing is
 * saved to NBT.
 */
public abstract class EntityFireball extends Entity {
    public EntityLivingBase field_70235_a;
    public double field_70232_b, field_70233_c, field_70230_d;
    private int ticksInAir;
    public EntityFireball(World w) { super(w); func_70105_a(1.0F, 1.0F); }
    public EntityFireball(World w, EntityLivingBase shooter, double ax, double ay, double az) {
        this(w); field_70235_a = shooter;
        func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        double l = Math.sqrt(ax * ax + ay * ay + az * az);
        if (l > 0) { field_70232_b = ax / l * 0.1; field_70233_c = ay / l * 0.1; field_70230_d = az / l * 0.1; }
    }
    @Override protected void func_70088_a() { }
    @Override public boolean func_70067_L() { return true; }
    @Override public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.field_72995_K) return;
        ++ticksInAir;
        RayTraceResult r = net.minecraft.entity.projectile.ProjectileHelper.standInTrace(this, field_70235_a, ticksInAir < 25);
        if (r != null) { func_70227_a(r); if (field_70128_L) return; }
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w += field_70232_b; field_70181_x += field_70233_c; field_70179_y += field_70230_d;
        field_70159_w *= 0.95; field_70181_x *= 0.95; field_70179_y *= 0.95;
        if (ticksInAir > 600) func_70106_y();
    }
    protected abstract void func_70227_a(RayTraceResult r);
    @Override protected void func_70037_a(NBTTagCompound c) { }
    @Override protected void func_70014_b(NBTTagCompound c) { }
}
