// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world;
import net.minecraft.entity.*;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
public class Explosion {
    private final World world; private final Entity exploder; private final double x, y, z; private final float size;
    public Explosion(World w, Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking) { world = w; this.exploder = exploder; this.x = x; this.y = y; this.z = z; this.size = size; }
    /**
     * Breaks no blocks, ignores flaming and smoking, and assumes full exposure, where Minecraft
     * scales impact by block shielding.
     */
    public void func_77278_a() {
        float r = size * 2.0F;
        for (Entity e : world.func_72839_b(exploder, new AxisAlignedBB(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1))) {
            double d = e.func_70011_f(x, y, z) / r;
            if (d > 1.0) continue;
            double impact = 1.0 - d;
            e.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * r + 1.0));
            double dx = e.field_70165_t - x, dy = e.field_70163_u + e.func_70047_e() - y, dz = e.field_70161_v - z, l = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (l > 0) { e.field_70159_w += dx / l * impact; e.field_70181_x += dy / l * impact; e.field_70179_y += dz / l * impact; }
        }
    }
    public EntityLivingBase func_94613_c() { return exploder instanceof EntityLivingBase ? (EntityLivingBase) exploder : null; }
}
