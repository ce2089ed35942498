// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    /**
     * Forge exposes the player and the original amount through getAttackingPlayer and
     * getOriginalExperience; this stub keeps both without getters.
     */
    private final EntityPlayer player; private final int original; private int dropped;
    public LivingExperienceDropEvent(EntityLivingBase e, EntityPlayer p, int xp) { super(e); player = p; original = dropped = xp; }
    public int getDroppedExperience() { return dropped; }
    public void setDroppedExperience(int x) { dropped = x; }
}
