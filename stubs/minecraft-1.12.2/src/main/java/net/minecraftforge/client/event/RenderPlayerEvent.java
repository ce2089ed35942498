// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/**
 * Unlike Forge's event, this stub takes no RenderPlayer and has no getRenderer(); it keeps only
 * the player, the partial tick and the position.
 */
public class RenderPlayerEvent extends PlayerEvent {
    private final float partialTicks;
    private final double x, y, z;
    public RenderPlayerEvent(EntityPlayer player, float partialTicks, double x, double y, double z) { super(player); this.partialTicks = partialTicks; this.x = x; this.y = y; this.z = z; }
    public float getPartialRenderTick() { return partialTicks; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player, float partialTicks, double x, double y, double z) { super(player, partialTicks, x, y, z); }
    }
    public static class Post extends RenderPlayerEvent {
        public Post(EntityPlayer player, float partialTicks, double x, double y, double z) { super(player, partialTicks, x, y, z); }
    }
}
