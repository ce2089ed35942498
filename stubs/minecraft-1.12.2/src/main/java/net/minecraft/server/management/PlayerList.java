// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.server.management;
import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<EntityPlayerMP> func_181057_v() { return players; }
    public EntityPlayerMP func_177451_a(UUID id) { for (EntityPlayerMP p : players) if (p.func_110124_au().equals(id)) return p; return null; }
    public EntityPlayerMP func_152612_a(String name) { for (EntityPlayerMP p : players) if (p.func_70005_c_().equalsIgnoreCase(name)) return p; return null; }
    public boolean func_152596_g(GameProfile p) { return ops.contains(p.getId()); }
    public void func_152605_a(GameProfile p) { ops.add(p.getId()); }
    public void func_72355_a(EntityPlayerMP p) {
        new NetHandlerPlayServer(p); players.add(p); p.field_70170_p.func_72838_d(p);
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent(p));
    }
    /**
     * The dimension argument is ignored: the player respawns in the old world at a fixed spot, not
     * at a bed or the world spawn.
     */
    public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dim, boolean conqueredEnd) {
        WorldServer w = (WorldServer) old.field_70170_p;
        old.func_70106_y(); w.standInRemove(old); w.standInForgetTracking(old); players.remove(old);
        EntityPlayerMP p = new EntityPlayerMP(server, w, old.func_146103_bH());
        // Unlike Minecraft, the inventory is copied even after a death without keepInventory.
        p.field_71071_by.func_70455_b(old.field_71071_by); p.field_71067_cb = old.field_71067_cb; p.field_71075_bZ.field_75098_d = old.field_71075_bZ.field_75098_d;
        p.func_145769_d(old.func_145782_y());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, !conqueredEnd));
        p.func_70012_b(0.5, 4, 0.5, 0, 0);
        new NetHandlerPlayServer(p); players.add(p); w.standInAdd(p);
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent(p, conqueredEnd));
        return p;
    }
}
