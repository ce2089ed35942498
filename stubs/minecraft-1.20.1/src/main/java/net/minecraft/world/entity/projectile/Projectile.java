// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.projectile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import java.util.*;
public abstract class Projectile extends Entity {
    private UUID ownerUUID; private Entity owner; private boolean leftOwner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void m_5602_(Entity o) { owner = o; ownerUUID = o == null ? null : o.m_20148_(); }
    public Entity m_19749_() {
        if (owner == null && ownerUUID != null) owner = m_9236_().entities().stream().filter(e -> e.m_20148_().equals(ownerUUID)).findFirst().orElse(null);
        return owner;
    }
    /**
     * Only living entities count here, while Minecraft lets projectiles hit any pickable entity
     * that is not a spectator.
     */
    protected boolean canHit(Entity e) { return e.m_6084_() && e instanceof LivingEntity && (e != m_19749_() || leftOwner); }
    protected abstract void onHit(HitResult hit);
    protected void moveAndCollide() {
        Vec3 v = m_20184_(), from = m_20182_(), to = from.add(v);
        if (v.f_82479_ != 0 || v.f_82481_ != 0) m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_))); // turned to its flight
        if (!leftOwner && (m_19749_() == null || f_19797_ > 5 || !m_20191_().expandTowards(v).m_82400_(1).intersects(m_19749_().m_20191_()))) leftOwner = true;
        HitResult hit = null; double best = Double.MAX_VALUE;
        AABB sweep = m_20191_().expandTowards(v).m_82400_(0.3);
        // Entities are tested before blocks, so an entity behind a wall in this tick's path is
        // still hit; Minecraft cuts the path short at the block first.
        for (Entity e : m_9236_().entities()) if (e != this && canHit(e) && e.m_20191_().intersects(sweep)) {
            double d = e.m_20182_().distanceToSqr(from); if (d < best) { best = d; hit = new EntityHitResult(e); }
        }
        if (hit == null) {
            int steps = (int) Math.ceil(v.length() * 4) + 1;
            for (int i = 1; i <= steps && hit == null; i++) {
                Vec3 p = from.add(v.scale(i / (double) steps));
                if (m_9236_().isSolid(p.f_82479_, p.f_82480_, p.f_82481_)) hit = new BlockHitResult(p, net.minecraft.core.BlockPos.m_274446_(p));
            }
        }
        if (hit != null) { if (hit instanceof BlockHitResult b) m_6034_(b.m_82450_().f_82479_, b.m_82450_().f_82480_, b.m_82450_().f_82481_); onHit(hit); }
        else m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
    }
    protected void m_7378_(CompoundTag t) { if (t.m_128403_("Owner")) ownerUUID = t.m_128342_("Owner"); }
    protected void m_7380_(CompoundTag t) { if (ownerUUID != null) t.m_128362_("Owner", ownerUUID); }
}
