// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type; private int id = ENTITY_COUNTER.incrementAndGet(); private UUID uuid = UUID.randomUUID(); private Level level;
    private double x, y, z; public double f_19854_, f_19855_, f_19856_;
    private float yRot, xRot; private Vec3 deltaMovement = Vec3.ZERO;
    public boolean f_19864_, f_19794_, f_19811_; public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); protected final RandomSource f_19796_ = RandomSource.create();
    protected boolean onGround; private boolean removed, invulnerable, shiftKeyDown; private int remainingFireTicks, airSupply = 300;
    private Entity vehicle; private CompoundTag persistentData; private final Map<ResourceLocation, ICapabilityProvider> caps; private final List<Runnable> capListeners; private boolean capsValid = true;
    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
        m_8097_();
        AttachCapabilitiesEvent<Entity> ev = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(ev);
        caps = new LinkedHashMap<>(ev.getCapabilities()); capListeners = ev.getListeners();
    }
    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return f_19796_; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public void setLevel(Level l) { level = l; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID u) { uuid = u; }
    public EntityType<?> m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + m_20206_() * 0.85; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public float m_20205_() { return type.m_20678_(); }
    public float m_20206_() { return type.m_20679_(); }
    public AABB m_20191_() { float w = m_20205_() / 2; return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); f_19854_ = x; f_19855_ = y; f_19856_ = z; }
    public void m_7678_(double x, double y, double z, float yaw, float pitch) { m_6027_(x, y, z); yRot = yaw; xRot = pitch; }
    public void m_6021_(double x, double y, double z) { m_6027_(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float v) { yRot = v; }
    /**
     * Clamped to -90..90 here; Minecraft's setter keeps the value as given and only rejects
     * non-finite input.
     */
    public void m_146926_(float v) { xRot = Math.max(-90, Math.min(90, v)); }
    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), yw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); f_19864_ = true; }
    public void m_146870_() { if (!removed) { removed = true; invalidateCaps(); onRemovedFromWorld(); } }
    public void m_6074_() { m_146870_(); }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_20145_() { return false; }
    public Entity m_20202_() { return vehicle; }
    public boolean m_5833_() { return false; }
    public double m_20280_(Entity e) { double a = x - e.x, b = y - e.y, c = z - e.z; return a * a + b * b + c * c; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    /**
     * Fire protection never shortens the burn here, while Minecraft reduces it for living entities
     * wearing that enchantment.
     */
    public void m_20254_(int seconds) { if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20; }
    public void m_20095_() { remainingFireTicks = 0; }
    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int t) { remainingFireTicks = t; }
    public boolean m_5825_() { return false; }
    public int m_20146_() { return airSupply; }
    public void m_20301_(int a) { airSupply = a; }
    public int m_6062_() { return 300; }
    public void m_20331_(boolean v) { invulnerable = v; }
    /**
     * Lacks Minecraft's other cases: creative players pass invulnerability, and fire-immune
     * entities ignore in-fire damage.
     */
    public boolean m_6673_(DamageSource s) { return removed || invulnerable && !s.m_269533_(DamageTypeTags.BYPASSES_INVULNERABILITY); }
    public boolean m_6469_(DamageSource s, float amount) { return false; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public MinecraftServer m_20194_() { return level.getServer(); }
    public Component m_7755_() { return type.m_20676_(); }
    public Component m_5446_() { return m_7755_(); }
    public String m_6302_() { return uuid.toString(); }
    public void m_213846_(Component c) {}
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean v) { shiftKeyDown = v; }
    public boolean m_6047_() { return shiftKeyDown; }
    public boolean m_6087_() { return false; }
    public boolean m_7313_(Entity attacker) { return false; }
    public boolean m_142391_() { return true; }
    public void onAddedToWorld() {}
    public void onRemovedFromWorld() {}
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public boolean startRiding(Entity v) {
        // Only this entity's vehicle field changes; Minecraft also leaves any earlier vehicle,
        // checks that both sides allow riding, and adds this entity to the new vehicle's passenger
        // list.
        if (v == vehicle || v == this) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, v, level, true))) return false;
        vehicle = v; return true;
    }
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) { LazyOptional<T> r = p.getCapability(cap, side); if (r.isPresent()) return r; }
        return LazyOptional.empty();
    }
    public void invalidateCaps() { capsValid = false; capListeners.forEach(Runnable::run); }
    public void reviveCaps() { capsValid = true; }
    public Map<ResourceLocation, ICapabilityProvider> capabilities() { return caps; }
    public void m_8119_() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        if (!level.f_46443_ && remainingFireTicks > 0) {
            if (m_5825_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else { if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().onFire(), 1); remainingFireTicks--; }
        }
        // Air refills by 4 each tick for every entity here; Minecraft does this in its
        // living-entity tick, and only out of water.
        if (airSupply < m_6062_()) airSupply = Math.min(m_6062_(), airSupply + 4);
        // Kills below y -64; Minecraft removes entities 64 blocks under the level's minimum build
        // height, which is -128 in the Overworld.
        if (y < -64) m_6074_();
        if (vehicle != null && vehicle.removed) vehicle = null;
        if (vehicle != null) m_6034_(vehicle.x, vehicle.y + vehicle.m_20206_(), vehicle.z);
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundTag saveWithoutId(CompoundTag t) {
        // Key names differ from Minecraft, which saves position, motion and rotation as the Pos,
        // Motion and Rotation lists; motion is not saved at all here.
        t.putDouble("X", x); t.putDouble("Y", y); t.putDouble("Z", z); t.m_128350_("Yaw", yRot); t.m_128350_("Pitch", xRot);
        t.m_128405_("Fire", remainingFireTicks); t.m_128405_("Air", airSupply); t.m_128379_("Invulnerable", invulnerable); t.m_128362_("UUID", uuid);
        if (persistentData != null) t.m_128365_("ForgeData", persistentData.copy());
        CompoundTag c = new CompoundTag();
        caps.forEach((k, p) -> { if (p instanceof INBTSerializable s) c.m_128365_(k.toString(), s.serializeNBT()); });
        t.m_128365_("ForgeCaps", c);
        m_7380_(t); return t;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(CompoundTag t) {
        m_7678_(t.getDouble("X"), t.getDouble("Y"), t.getDouble("Z"), t.m_128457_("Yaw"), t.m_128457_("Pitch"));
        remainingFireTicks = t.m_128451_("Fire"); airSupply = t.m_128451_("Air"); invulnerable = t.m_128471_("Invulnerable"); uuid = t.m_128342_("UUID");
        if (t.m_128441_("ForgeData")) persistentData = t.m_128469_("ForgeData").copy();
        CompoundTag c = t.m_128469_("ForgeCaps");
        caps.forEach((k, p) -> { if (p instanceof INBTSerializable s && c.m_128441_(k.toString())) s.deserializeNBT(c.m_128469_(k.toString())); });
        m_7378_(t);
    }
    public String toString() { return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + String.format(Locale.ROOT, "%.2f, y=%.2f, z=%.2f", x, y, z) + "]"; }
}
