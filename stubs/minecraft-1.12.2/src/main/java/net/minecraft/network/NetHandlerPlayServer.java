// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.network;
import net.minecraft.entity.player.EntityPlayerMP;
public class NetHandlerPlayServer implements INetHandler {
    public EntityPlayerMP field_147369_b;
    public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; player.field_71135_a = this; }
}
