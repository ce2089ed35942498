// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.server.players;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import java.util.*;
public class PlayerList {
    /**
     * Ops exist only in memory here, unlike Minecraft, which loads and saves them in ops.json.
     */
    private final List<ServerPlayer> players = new ArrayList<>(); private final Map<UUID, Integer> ops = new HashMap<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
    public List<ServerPlayer> m_11314_() { return players; }
    public PlayerAdvancements m_11296_(MinecraftServer server, ServerPlayer p) { return advancements.computeIfAbsent(p.m_20148_(), k -> new PlayerAdvancements(server, p)); }
    public ServerPlayer getPlayerByName(String name) { for (ServerPlayer p : players) if (p.m_6302_().equalsIgnoreCase(name)) return p; return null; }
    public int getPermissionLevel(ServerPlayer p) { return ops.getOrDefault(p.m_20148_(), 0); }
    public void setPermissionLevel(UUID id, int level) { ops.put(id, level); }
}
