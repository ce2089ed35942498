// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.server.level;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import java.util.*;
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server; private final Map<Integer, Set<Integer>> tracked = new HashMap<>();
    public ServerLevel(MinecraftServer server) { super(false, server.registryAccess()); this.server = server; }
    public MinecraftServer m_7654_() { return server; }
    public MinecraftServer getServer() { return server; }
    public DifficultyInstance m_6436_(BlockPos p) { return new DifficultyInstance(); }
    /**
     * Sends nothing and returns 0; Minecraft returns how many players the particles were sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities.values())) if (!e.m_213877_()) { e.f_19797_++; e.m_8119_(); }
        entities.values().removeIf(Entity::m_213877_);
        updateTracking();
    }
    public boolean isTracking(ServerPlayer p, Entity e) { return tracked.getOrDefault(p.m_19879_(), Set.of()).contains(e.m_19879_()); }
    public void updateTracking() {
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            Set<Integer> set = tracked.computeIfAbsent(p.m_19879_(), k -> new HashSet<>());
            set.removeIf(id -> { Entity e = m_6815_(id); return e == null || e.m_20280_(p) > range(e); });
            for (Entity e : new ArrayList<>(entities.values())) if (e != p && !set.contains(e.m_19879_()) && e.m_20280_(p) <= range(e)) { set.add(e.m_19879_()); MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e)); }
        }
    }
    public void forgetTracking(ServerPlayer p) { tracked.remove(p.m_19879_()); }
    /**
     * Compared against full 3D squared distance; Minecraft's tracker measures horizontal distance
     * only and also caps range by view distance.
     */
    private static double range(Entity e) { double r = e.m_6095_().m_20681_() * 16; return r * r; }
}
