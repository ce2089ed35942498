// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.player;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
@Cancelable
public class AttackEntityEvent extends PlayerEvent {
    private final Entity target;
    public AttackEntityEvent(EntityPlayer p, Entity t) { super(p); target = t; }
    public Entity getTarget() { return target; }
}
