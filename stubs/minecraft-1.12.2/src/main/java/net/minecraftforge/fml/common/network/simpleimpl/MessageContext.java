// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.network.simpleimpl;
import net.minecraft.network.*;
import net.minecraftforge.fml.relauncher.Side;
public class MessageContext {
    public final INetHandler netHandler; public final Side side;
    public MessageContext(INetHandler handler, Side side) { netHandler = handler; this.side = side; }
    public NetHandlerPlayServer getServerHandler() { return (NetHandlerPlayServer) netHandler; }
}
