// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
/**
 * Only discards at 6000 ticks when no player is near; the game's orb ages out at 6000 ticks
 * whether or not a player is near.
 */
public class ExperienceOrb extends Entity {
    public int value;
    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) { this(EntityType.EXPERIENCE_ORB, level); m_6034_(x, y, z); this.value = value; }
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || m_213877_()) return;
        Player p = m_9236_().m_45976_(Player.class, m_20191_().m_82400_(8)).stream().filter(Player::m_6084_).findFirst().orElse(null);
        if (p == null) { if (f_19797_ > 6000) m_146870_(); return; }
        double d = Math.sqrt(m_20280_(p));
        if (d < 1.5) { p.m_6756_(value); m_146870_(); return; }
        double s = Math.min(1, 0.6 / d);
        m_6034_(m_20185_() + (p.m_20185_() - m_20185_()) * s, m_20186_() + (p.m_20186_() - m_20186_()) * s, m_20189_() + (p.m_20189_() - m_20189_()) * s);
    }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag t) { value = t.m_128451_("Value"); }
    protected void m_7380_(CompoundTag t) { t.m_128405_("Value", value); }
}
