// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.boss.wither;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
public class WitherBoss extends Mob {
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) { super(type, level); xpReward = 50; }
    public MobType m_6336_() { return MobType.f_21641_; }
}
