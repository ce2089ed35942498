// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.projectile;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.*;
/**
 * Not a Minecraft method: traces one tick of motion against blocks, then returns the nearest
 * collidable entity it hits instead.
 */
public class ProjectileHelper {
    public static RayTraceResult standInTrace(Entity self, Entity shooter, boolean ignoreShooter) {
        Vec3d from = new Vec3d(self.field_70165_t, self.field_70163_u, self.field_70161_v), to = from.func_178787_e(new Vec3d(self.field_70159_w, self.field_70181_x, self.field_70179_y));
        RayTraceResult block = self.field_70170_p.func_72933_a(from, to);
        if (block != null) to = block.field_72307_f;
        Entity best = null; double bd = Double.MAX_VALUE;
        for (Entity e : self.field_70170_p.func_72839_b(self, self.func_174813_aQ().func_72314_b(Math.abs(self.field_70159_w), Math.abs(self.field_70181_x), Math.abs(self.field_70179_y)).func_186662_g(1.0))) {
            if (!e.func_70067_L() || (ignoreShooter && e == shooter)) continue;
            RayTraceResult r = e.func_174813_aQ().func_186662_g(0.3).func_72327_a(from, to);
            if (r != null) { double d = from.func_72438_d(r.field_72307_f); if (d < bd) { bd = d; best = e; } }
        }
        return best != null ? new RayTraceResult(best) : block;
    }
}
