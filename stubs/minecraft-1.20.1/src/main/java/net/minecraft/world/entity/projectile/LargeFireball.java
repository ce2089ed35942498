// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.projectile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public class LargeFireball extends Projectile {
    public int f_37197_ = 1; private double xPower, yPower, zPower;
    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }
    public LargeFireball(Level level, LivingEntity owner, double dx, double dy, double dz, int power) {
        this(EntityType.FIREBALL, level); m_5602_(owner); f_37197_ = power;
        m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.m_146908_(), owner.m_146909_());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0) { xPower = dx / d * 0.1; yPower = dy / d * 0.1; zPower = dz / d * 0.1; }
    }
    protected void m_8097_() {}
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        moveAndCollide();
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_ * 0.95 + xPower, v.f_82480_ * 0.95 + yPower, v.f_82481_ * 0.95 + zPower);
        if (f_19797_ > 1200) m_146870_();
    }
    protected void onHit(HitResult hit) {
        if (m_213877_()) return;
        if (hit instanceof EntityHitResult e) e.m_82443_().m_6469_(m_269291_().fireball(this, m_19749_()), 6.0f);
        // Minecraft uses the mobGriefing game rule to decide whether this blast breaks blocks and
        // starts fires; this stub has no such check.
        m_9236_().explode(this, m_19749_(), m_20185_(), m_20186_(), m_20189_(), f_37197_);
        m_146870_();
    }
    public void m_7378_(CompoundTag t) { super.m_7378_(t); f_37197_ = t.m_128451_("ExplosionPower"); }
    public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128405_("ExplosionPower", f_37197_); }
}
