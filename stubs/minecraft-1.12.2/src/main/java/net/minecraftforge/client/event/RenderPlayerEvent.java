// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class RenderPlayerEvent extends PlayerEvent {
    private final float partialTicks;
    public RenderPlayerEvent(EntityPlayer player, float partialTicks) { super(player); this.partialTicks = partialTicks; }
    public float getPartialRenderTick() { return partialTicks; }
    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player, float partialTicks) { super(player, partialTicks); }
    }
    public static class Post extends RenderPlayerEvent {
        public Post(EntityPlayer player, float partialTicks) { super(player, partialTicks); }
    }
}
