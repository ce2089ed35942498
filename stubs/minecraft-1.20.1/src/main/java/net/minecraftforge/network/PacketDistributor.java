// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.network;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;
public class PacketDistributor<T> {
    /**
     * This must be set before ALL or the tracking targets resolve, or they fail. Forge finds the
     * server itself.
     */
    public static MinecraftServer server;
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((p, out) -> out.add(p));
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>((e, out) -> tracking(e, out));
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((e, out) -> { tracking(e, out); if (e instanceof ServerPlayer sp) out.add(sp); });
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((v, out) -> out.addAll(server.m_6846_().m_11314_()));
    private final BiConsumer<T, List<ServerPlayer>> resolver;
    private PacketDistributor(BiConsumer<T, List<ServerPlayer>> resolver) { this.resolver = resolver; }
    private static void tracking(Entity e, List<ServerPlayer> out) {
        if (!(e.m_9236_() instanceof ServerLevel sl) || sl.m_6815_(e.m_19879_()) != e) return;
        for (ServerPlayer p : server.m_6846_().m_11314_()) if (sl.isTracking(p, e)) out.add(p);
    }
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> { List<ServerPlayer> l = new ArrayList<>(); resolver.accept(input.get(), l); return l; }); }
    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;
        PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }
        public List<ServerPlayer> players() { return players.get(); }
    }
}
