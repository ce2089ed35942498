// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.animal;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
/**
 * Minecraft's Cow extends Animal, not PathfinderMob.
 */
public class Cow extends PathfinderMob {
    public Cow(EntityType<? extends Cow> type, Level level) { super(type, level); }
    protected int getExperienceReward() { return 1 + f_19796_.m_188503_(3); }
}
