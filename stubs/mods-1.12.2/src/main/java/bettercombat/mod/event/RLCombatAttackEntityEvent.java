// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.event;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
@Cancelable
public class RLCombatAttackEntityEvent extends PlayerEvent {
    private final Entity target; private final boolean offhand;
    public RLCombatAttackEntityEvent(EntityPlayer player, Entity target, boolean offhand) { super(player); this.target = target; this.offhand = offhand; }
    public Entity getTarget() { return target; }
    public boolean getOffhand() { return offhand; }
}
