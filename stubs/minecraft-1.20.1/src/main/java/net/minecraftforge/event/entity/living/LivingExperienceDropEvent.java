// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    /**
     * In this stub, original and attackingPlayer have no getters, unlike Forge.
     */
    private final Player attackingPlayer; private final int original; private int dropped;
    public LivingExperienceDropEvent(LivingEntity e, Player attackingPlayer, int xp) { super(e); this.attackingPlayer = attackingPlayer; original = dropped = xp; }
    public int getDroppedExperience() { return dropped; }
    public void setDroppedExperience(int xp) { dropped = xp; }
}
