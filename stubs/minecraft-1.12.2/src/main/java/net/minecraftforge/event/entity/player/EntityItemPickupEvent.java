// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.player;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
@Cancelable
public class EntityItemPickupEvent extends PlayerEvent {
    private final EntityItem item;
    public EntityItemPickupEvent(EntityPlayer p, EntityItem i) { super(p); item = i; }
    public EntityItem getItem() { return item; }
}
