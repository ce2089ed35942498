// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
public class PathNavigation {
    private final Mob mob; private Entity target; private double speed;
    public PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * Always true and straight-line here; the game's moveTo returns false when no path is found.
     */
    public boolean m_5624_(Entity target, double speed) { this.target = target; this.speed = speed; return true; }
    public void tick() {
        if (target == null) return;
        if (!target.m_6084_()) { target = null; return; }
        double dx = target.m_20185_() - mob.m_20185_(), dz = target.m_20189_() - mob.m_20189_(), d = Math.sqrt(dx * dx + dz * dz);
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        if (d < 1.0) return;
        double v = Math.min(d - 0.9, mob.m_21133_(Attributes.f_22279_) * speed * 0.6);
        mob.m_20334_(dx / d * v, mob.m_20184_().f_82480_, dz / d * v);
    }
}
