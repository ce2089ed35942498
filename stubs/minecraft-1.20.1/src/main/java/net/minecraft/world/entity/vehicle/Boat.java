// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.vehicle;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
public class Boat extends Entity {
    public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        for (Mob m : m_9236_().m_45976_(Mob.class, m_20191_().m_82400_(0.2))) if (m.m_20202_() == null && m.m_6084_()) { m.startRiding(this); break; }
    }
    /**
     * Any single hit destroys it, while Minecraft's boat builds up damage over several hits.
     */
    public boolean m_6469_(DamageSource s, float amount) { if (m_6673_(s) || m_9236_().f_46443_) return false; m_6074_(); return true; }
    public boolean m_6087_() { return true; }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag t) {}
    protected void m_7380_(CompoundTag t) {}
}
