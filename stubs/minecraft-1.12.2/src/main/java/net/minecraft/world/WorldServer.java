// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world;
import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
public class WorldServer extends World {
    private final MinecraftServer server;
    private final LootTableManager loot = new LootTableManager();
    private final Map<EntityPlayerMP, Set<Integer>> tracked = new HashMap<>();
    public WorldServer(MinecraftServer server) { super(false); this.server = server; }
    @Override public MinecraftServer func_73046_m() { return server; }
    public LootTableManager func_184146_ak() { return loot; }
    /**
     * Sends no particles.
     */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double ox, double oy, double oz, double speed, int... args) { }
    public void func_72835_b() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) { ++e.field_70173_aa; e.func_70071_h_(); }
            if (e.field_70128_L) standInRemove(e);
        }
        time++;
        for (EntityPlayer p : new ArrayList<>(field_73010_i)) if (p instanceof EntityPlayerMP) updateTracking((EntityPlayerMP) p);
        tracked.keySet().removeIf(p -> !field_73010_i.contains(p));
    }
    private void updateTracking(EntityPlayerMP p) {
        Set<Integer> set = tracked.computeIfAbsent(p, k -> new HashSet<>());
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (e == p) continue;
            // Fixed ranges of 80 for living entities and 64 otherwise stand in for Minecraft's
            // per-type tracking ranges.
            double r = e instanceof EntityLivingBase ? 80 : 64;
            boolean in = !e.field_70128_L && Math.abs(e.field_70165_t - p.field_70165_t) <= r && Math.abs(e.field_70161_v - p.field_70161_v) <= r;
            if (in && set.add(e.func_145782_y())) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
            else if (!in && set.remove(e.func_145782_y())) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StopTracking(p, e));
        }
        set.removeIf(id -> { if (byId.containsKey(id)) return false; return true; });
    }
    public List<EntityPlayerMP> standInTrackers(Entity e) {
        List<EntityPlayerMP> out = new ArrayList<>();
        tracked.forEach((p, s) -> { if (p != e && s.contains(e.func_145782_y())) out.add(p); });
        return out;
    }
    public void standInForgetTracking(EntityPlayerMP p) { tracked.remove(p); }
}
