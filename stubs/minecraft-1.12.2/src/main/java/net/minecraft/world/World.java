// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
public abstract class World {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    protected final Map<Integer, Entity> byId = new HashMap<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    protected long time;
    protected World(boolean isRemote) { field_72995_K = isRemote; }
    public MinecraftServer func_73046_m() { return null; }
    public long func_82737_E() { return time; }
    // ---- blocks: a flat world, ground (stone over bedrock) below y=4 ----
    public IBlockState func_180495_p(BlockPos p) {
        IBlockState s = blocks.get(p);
        if (s != null) return s;
        int y = p.func_177956_o();
        // Unset positions give a flat world (bedrock y -63..0, stone y 1..3, else air) instead of
        // chunk data.
        return (y <= 0 && y > -64 ? Blocks.field_150357_h : y < 4 && y > 0 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }
    public boolean func_175656_a(BlockPos p, IBlockState s) { blocks.put(p, s); return true; }
    public boolean func_175623_d(BlockPos p) { IBlockState s = func_180495_p(p); return s.func_177230_c().isAir(s, this, p); }
    public boolean func_175698_g(BlockPos p) { return func_175656_a(p, Blocks.field_150350_a.func_176223_P()); }
    /**
     * Ignores drop and spawns no item drops.
     */
    public boolean func_175655_b(BlockPos p, boolean drop) { if (func_175623_d(p)) return false; return func_175698_g(p); }
    public boolean standInSolid(BlockPos p) { return !func_175623_d(p); }
    /**
     * Steps every 0.05 blocks, treats any non-air block as a hit and always reports side UP.
     */
    public RayTraceResult func_72933_a(Vec3d from, Vec3d to) {
        Vec3d d = to.func_178788_d(from); double len = d.func_72433_c(); int n = (int) Math.ceil(len / 0.05);
        for (int i = 0; i <= n; i++) {
            Vec3d p = from.func_178787_e(d.func_186678_a(n == 0 ? 0 : (double) i / n)); BlockPos b = new BlockPos(p.field_72450_a, p.field_72448_b, p.field_72449_c);
            if (standInSolid(b)) return new RayTraceResult(RayTraceResult.Type.BLOCK, p, net.minecraft.util.EnumFacing.UP, b);
        }
        return null;
    }
    // ---- entities ----
    public boolean func_72838_d(Entity e) {
        if (!field_72995_K && MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, this))) return false;
        standInAdd(e); return true;
    }
    public void standInAdd(Entity e) {
        e.field_70170_p = this; field_72996_f.add(e); byId.put(e.func_145782_y(), e);
        if (e instanceof EntityPlayer) field_73010_i.add((EntityPlayer) e);
    }
    /**
     * Only marks the entity dead; Minecraft also dismounts riders and removes players at once.
     */
    public void func_72900_e(Entity e) { e.func_70106_y(); }
    public void standInRemove(Entity e) { field_72996_f.remove(e); if (byId.get(e.func_145782_y()) == e) byId.remove(e.func_145782_y()); field_73010_i.remove(e); }
    public Entity func_73045_a(int id) { return byId.get(id); }
    public EntityPlayer func_152378_a(UUID id) { for (EntityPlayer p : field_73010_i) if (p.func_110124_au().equals(id)) return p; return null; }
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> c, AxisAlignedBB bb, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(field_72996_f)) if (c.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(bb) && (filter == null || filter.test(c.cast(e)))) out.add(c.cast(e));
        return out;
    }
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> c, AxisAlignedBB bb) { return func_175647_a(c, bb, null); }
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB bb) { return func_175647_a(Entity.class, bb, e -> e != except); }
    public EntityPlayer func_72890_a(Entity e, double dist) {
        EntityPlayer best = null; double bd = dist < 0 ? Double.MAX_VALUE : dist * dist;
        for (EntityPlayer p : field_73010_i) { double d = p.func_70068_e(e); if (p.func_70089_S() && d < bd) { bd = d; best = p; } }
        return best;
    }
    /**
     * Does nothing, as do the two sound methods below.
     */
    public void func_72960_a(Entity e, byte state) { }
    public void func_184133_a(EntityPlayer p, BlockPos pos, SoundEvent s, SoundCategory c, float v, float pitch) { }
    public void func_184148_a(EntityPlayer p, double x, double y, double z, SoundEvent s, SoundCategory c, float v, float pitch) { }
    /**
     * Posts no explosion-start event and applies damage only when not remote.
     */
    public Explosion func_72885_a(Entity by, double x, double y, double z, float size, boolean flaming, boolean smoking) {
        Explosion e = new Explosion(this, by, x, y, z, size, flaming, smoking); if (!field_72995_K) e.func_77278_a(); return e;
    }
}
