// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
public class TickEvent extends Event {
    public enum Phase { START, END }
    public enum Type { LEVEL, PLAYER, CLIENT, SERVER, RENDER }
    public final Type type; public final Phase phase;
    public TickEvent(Type type, Phase phase) { this.type = type; this.phase = phase; }
    public static class PlayerTickEvent extends TickEvent { public final Player player; public PlayerTickEvent(Phase phase, Player player) { super(Type.PLAYER, phase); this.player = player; } }
    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;
        public ServerTickEvent(Phase phase, MinecraftServer server) { super(Type.SERVER, phase); this.server = server; }
        public MinecraftServer getServer() { return server; }
    }
    public static class ClientTickEvent extends TickEvent { public ClientTickEvent(Phase phase) { super(Type.CLIENT, phase); } }
    public static class RenderTickEvent extends TickEvent { public final float renderTickTime; public RenderTickEvent(Phase phase, float t) { super(Type.RENDER, phase); renderTickTime = t; } }
}
