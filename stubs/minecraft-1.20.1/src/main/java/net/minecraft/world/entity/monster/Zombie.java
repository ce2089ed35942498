// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import java.util.Comparator;
public class Zombie extends PathfinderMob {
    private int attackCooldown;
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); xpReward = 5; }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3).m_22268_(Attributes.f_22284_, 2);
    }
    public MobType m_6336_() { return MobType.f_21641_; }
    /**
     * This replaces Minecraft's goal-based AI: it only chases the nearest non-invulnerable player
     * within follow range, never villagers, and it never burns in daylight.
     */
    protected void aiStep() {
        LivingEntity t = m_5448_();
        double range = m_21133_(Attributes.f_22277_);
        if (t == null || !t.m_6084_() || t.m_20280_(this) > range * range || t instanceof Player p && p.m_150110_().f_35934_) {
            m_6710_(m_9236_().m_45976_(Player.class, m_20191_().m_82400_(range)).stream().filter(p -> p.m_6084_() && !p.m_150110_().f_35934_ && p.m_20280_(this) <= range * range)
                    .min(Comparator.comparingDouble(p -> p.m_20280_(this))).orElse(null));
            t = m_5448_();
        }
        if (attackCooldown > 0) attackCooldown--;
        if (t != null) {
            m_21573_().m_5624_(t, 1.0);
            double reach = m_20205_() * 2 + t.m_20205_();
            if (m_20280_(t) <= reach * reach && attackCooldown <= 0) { attackCooldown = 20; m_7327_(t); }
        }
        super.aiStep();
    }
}
