// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.gameevent;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;
public class PlayerEvent extends Event {
    public final EntityPlayer player;
    private PlayerEvent(EntityPlayer p) { player = p; }
    public static class ItemPickupEvent extends PlayerEvent { public final EntityItem pickedUp; public final ItemStack stack; public ItemPickupEvent(EntityPlayer p, EntityItem e, ItemStack s) { super(p); pickedUp = e; stack = s; } }
    /**
     * craftMatrix is typed Object here; in Forge it is the crafting grid as an IInventory.
     */
    public static class ItemCraftedEvent extends PlayerEvent { public final ItemStack crafting; public final Object craftMatrix; public ItemCraftedEvent(EntityPlayer p, ItemStack c, Object m) { super(p); crafting = c; craftMatrix = m; } }
    public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(EntityPlayer p) { super(p); } }
    public static class PlayerRespawnEvent extends PlayerEvent { public final boolean endConquered; public PlayerRespawnEvent(EntityPlayer p, boolean end) { super(p); endConquered = end; } }
}
