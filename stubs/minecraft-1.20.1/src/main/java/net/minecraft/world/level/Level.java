// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import java.util.*;
/**
 * Keeps entities in an id map and blocks in a position map, filling unset positions with fixed
 * layers: air at y 0 and up, grass at -1, dirt down to -4, bedrock below. Unlike Minecraft,
 * getServer returns null, entity events do nothing, sounds are only logged server-side,
 * destroyBlock never drops items, and explode damages entities without exposure checks or block
 * breaking.
 */
public class Level implements LevelAccessor, BlockGetter {
    public final boolean f_46443_; public final RandomSource f_46441_ = RandomSource.create();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>(); private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long gameTime; private final RegistryAccess registryAccess; private final DamageSources damageSources;
    public final List<String> soundsPlayed = new ArrayList<>();
    protected Level(boolean clientSide, RegistryAccess registryAccess) { f_46443_ = clientSide; this.registryAccess = registryAccess; damageSources = new DamageSources(registryAccess); }
    public boolean m_5776_() { return f_46443_; }
    public MinecraftServer getServer() { return null; }
    public RegistryAccess m_9598_() { return registryAccess; }
    public DamageSources m_269111_() { return damageSources; }
    public long m_46467_() { return gameTime; }
    public Collection<Entity> entities() { return entities.values(); }
    public Entity m_6815_(int id) { return entities.get(id); }
    public List<? extends Player> m_6907_() { return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }
    public Player m_46003_(UUID id) { for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p; return null; }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities.values())) if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box)) out.add(cls.cast(e));
        return out;
    }
    public boolean m_7967_(Entity e) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        addEntity(e); return true;
    }
    public void addEntity(Entity e) { e.setLevel(this); entities.put(e.m_19879_(), e); e.onAddedToWorld(); }
    public void removeEntity(Entity e) { if (entities.get(e.m_19879_()) == e) entities.remove(e.m_19879_()); }
    public BlockState m_8055_(BlockPos p) {
        BlockState s = blocks.get(p);
        if (s != null) return s;
        int y = p.m_123342_();
        return new BlockState(y >= 0 ? Blocks.AIR : y == -1 ? Blocks.GRASS_BLOCK : y > -5 ? Blocks.DIRT : Blocks.BEDROCK);
    }
    public boolean setBlock(BlockPos p, BlockState s) { blocks.put(p, s); return true; }
    public boolean m_46961_(BlockPos p, boolean drop) { if (m_8055_(p).m_60795_()) return false; return setBlock(p, new BlockState(Blocks.AIR)); }
    public boolean isSolid(double x, double y, double z) { return !m_8055_(BlockPos.containing(x, y, z)).m_60795_(); }
    public double groundBelow(double x, double y, double z) {
        for (int by = (int) Math.floor(y + 0.01) - 1; by >= Math.floor(y) - 6; by--) if (isSolid(x, by, z)) return by + 1;
        return Double.NEGATIVE_INFINITY;
    }
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource src, float vol, float pitch) { if (!f_46443_) soundsPlayed.add(sound.m_11660_().toString()); }
    public void m_5594_(Player except, BlockPos p, SoundEvent sound, SoundSource src, float vol, float pitch) { m_6263_(except, p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, sound, src, vol, pitch); }
    public void m_7605_(Entity e, byte event) {}
    public void explode(Entity cause, Entity owner, double x, double y, double z, float power) {
        if (f_46443_) return;
        double r = power * 2; Vec3 c = new Vec3(x, y, z);
        for (Entity e : m_45976_(Entity.class, new AABB(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1))) {
            double d = Math.sqrt(e.m_20182_().distanceToSqr(c)) / r;
            if (d > 1 || e == cause) continue;
            double impact = 1 - d;
            e.m_6469_(damageSources.explosion(cause, owner), (float) ((impact * impact + impact) / 2 * 7 * r + 1));
            if (e instanceof LivingEntity) { Vec3 push = e.m_20182_().subtract(c).normalize().scale(impact); e.m_5997_(push.f_82479_, push.f_82480_, push.f_82481_); }
        }
    }
}
