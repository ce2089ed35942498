// Stand-in of ReachFix for this project, written from the mod's calls.
package meldexun.reachfix.hook.client;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityRendererHook {
    // the entity under the crosshair within the player's reach attribute, unless a block is hit first
    public static RayTraceResult pointedObject(Entity viewEntity, EntityPlayer player, EnumHand hand, World world, float partialTicks) {
        double reach = player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e();
        Vec3d look = viewEntity.func_70040_Z();
        double ex = viewEntity.field_70165_t, ey = viewEntity.field_70163_u + viewEntity.func_70047_e(), ez = viewEntity.field_70161_v;
        AxisAlignedBB area = new AxisAlignedBB(ex - reach, ey - reach, ez - reach, ex + reach, ey + reach, ez + reach);
        Vec3d eye = new Vec3d(ex, ey, ez);
        RayTraceResult block = world.func_72933_a(eye, eye.func_178787_e(look.func_186678_a(reach)));
        Entity best = null;
        double bestT = block == null ? reach : block.field_72307_f.func_72438_d(eye);
        for (EntityLivingBase e : world.func_72872_a(EntityLivingBase.class, area)) {
            if (e == viewEntity || e == player || !e.func_70089_S()) continue;
            AxisAlignedBB bb = e.func_174813_aQ().func_186662_g(0.3);
            double t = intercept(bb, ex, ey, ez, look.field_72450_a, look.field_72448_b, look.field_72449_c);
            if (t >= 0 && t <= bestT) { bestT = t; best = e; }
        }
        return best == null ? null : new RayTraceResult(best);
    }

    private static double intercept(AxisAlignedBB bb, double x, double y, double z, double dx, double dy, double dz) {
        double[] o = {x, y, z}, d = {dx, dy, dz}, lo = {bb.field_72340_a, bb.field_72338_b, bb.field_72339_c}, hi = {bb.field_72336_d, bb.field_72337_e, bb.field_72334_f};
        double near = 0, far = Double.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) { if (o[i] < lo[i] || o[i] > hi[i]) return -1; continue; }
            double a = (lo[i] - o[i]) / d[i], b = (hi[i] - o[i]) / d[i];
            near = Math.max(near, Math.min(a, b));
            far = Math.min(far, Math.max(a, b));
        }
        return near <= far ? near : -1;
    }
}
