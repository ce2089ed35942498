// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.projectile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    public Pickup f_36705_ = Pickup.DISALLOWED; protected boolean f_36703_; private double baseDamage = 2.0; private int life;
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level); m_5602_(shooter); m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }
    public void m_36781_(double d) { baseDamage = d; }
    protected void m_8097_() {}
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        if (f_36703_) { m_6901_(); return; }
        moveAndCollide();
        // There is no water drag here, while Minecraft slows arrows much more in water.
        if (!f_36703_) { Vec3 v = m_20184_(); m_20334_(v.f_82479_ * 0.99, v.f_82480_ * 0.99 - 0.05, v.f_82481_ * 0.99); }
    }
    protected void onHit(HitResult hit) { if (hit instanceof EntityHitResult e) m_5790_(e); else if (hit instanceof BlockHitResult b) m_8060_(b); }
    protected void m_5790_(EntityHitResult r) {
        Entity t = r.m_82443_();
        int dmg = (int) Math.ceil(Math.max(0, Math.min(m_20184_().length() * baseDamage, Integer.MAX_VALUE)));
        if (t.m_6469_(m_269291_().arrow(this, m_19749_() == null ? this : m_19749_()), dmg)) { if (t instanceof LivingEntity le) m_7761_(le); m_146870_(); }
        else m_20334_(m_20184_().f_82479_ * -0.1, m_20184_().f_82480_ * -0.1, m_20184_().f_82481_ * -0.1);
    }
    protected void m_8060_(BlockHitResult r) { f_36703_ = true; m_20334_(0, 0, 0); }
    protected void m_6901_() { if (++life >= 1200) m_146870_(); }
    protected void m_7761_(LivingEntity target) {}
    /**
     * CREATIVE_ONLY never allows pickup here, while in Minecraft a player in creative mode can
     * pick up such an arrow.
     */
    public void m_6123_(Player player) { if (f_36703_ && f_36705_ == Pickup.ALLOWED && player.add(m_7941_())) m_146870_(); }
    protected abstract ItemStack m_7941_();
    public void m_7378_(CompoundTag t) { super.m_7378_(t); baseDamage = t.getDouble("damage"); f_36703_ = t.m_128471_("inGround"); }
    public void m_7380_(CompoundTag t) { super.m_7380_(t); t.putDouble("damage", baseDamage); t.m_128379_("inGround", f_36703_); }
}
