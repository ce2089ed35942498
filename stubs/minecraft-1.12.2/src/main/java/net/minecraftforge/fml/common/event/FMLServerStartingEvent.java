// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.event;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;
public class FMLServerStartingEvent extends FMLEvent {
    private final MinecraftServer server;
    public FMLServerStartingEvent(MinecraftServer server) { this.server = server; }
    public void registerServerCommand(ICommand command) { ((net.minecraft.command.ServerCommandManager) server.func_71187_D()).func_71560_a(command); }
}
