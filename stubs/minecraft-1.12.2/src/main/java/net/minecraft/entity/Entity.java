// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity;
import java.util.*;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.text.*;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
public abstract class Entity implements ICommandSender {
    private static int nextEntityID;
    private int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v, field_70169_q, field_70167_r, field_70166_s, field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70122_E, field_70123_F, field_70133_I, field_70128_L, field_70145_X, field_70178_ae, field_70158_ak;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public int field_70173_aa, field_70172_ad;
    protected EntityDataManager field_70180_af;
    protected Random field_70146_Z = new Random();
    private AxisAlignedBB bb = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private int fire = -1, air = 300;
    private boolean sneaking;
    private UUID uuid = UUID.randomUUID();
    private NBTTagCompound customData;
    private CapabilityDispatcher capabilities;
    private Entity riding; private final List<Entity> passengers = new ArrayList<>();
    public Entity(World world) {
        field_70170_p = world;
        field_70180_af = new EntityDataManager(this);
        func_70107_b(0, 0, 0);
        func_70088_a();
        AttachCapabilitiesEvent<Entity> ev = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(ev);
        capabilities = ev.getCapabilities().isEmpty() ? null : new CapabilityDispatcher(ev.getCapabilities());
    }
    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound c);
    protected abstract void func_70014_b(NBTTagCompound c);
    public int func_145782_y() { return entityId; }
    public void func_145769_d(int id) { entityId = id; }
    public UUID func_110124_au() { return uuid; }
    public EntityDataManager func_184212_Q() { return field_70180_af; }
    public NBTTagCompound getEntityData() { if (customData == null) customData = new NBTTagCompound(); return customData; }
    public boolean hasCapability(Capability<?> c, EnumFacing f) { return capabilities != null && capabilities.hasCapability(c, f); }
    public <T> T getCapability(Capability<T> c, EnumFacing f) { return capabilities == null ? null : capabilities.getCapability(c, f); }
    public CapabilityDispatcher standInCapabilities() { return capabilities; }
    public AxisAlignedBB func_174813_aQ() { return bb; }
    protected void func_70105_a(float w, float h) { field_70130_N = w; field_70131_O = h; func_70107_b(field_70165_t, field_70163_u, field_70161_v); }
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z; float w = field_70130_N / 2;
        bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x; field_70167_r = field_70137_T = y; field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z = yaw; field_70127_C = field_70125_A = pitch; func_70107_b(x, y, z);
    }
    public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }
    public float func_70032_d(Entity e) { return (float) Math.sqrt(func_70068_e(e)); }
    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public double func_70092_e(double x, double y, double z) { double a = field_70165_t - x, b = field_70163_u - y, c = field_70161_v - z; return a * a + b * b + c * c; }
    public double func_70011_f(double x, double y, double z) { return Math.sqrt(func_70092_e(x, y, z)); }
    public boolean func_145770_h(double x, double y, double z) { double r = Math.max(1.0, bb.func_72320_b()) * 64.0; return func_70092_e(x, y, z) < r * r; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean s) { sneaking = s; }
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public Vec3d func_70040_Z() {
        double yaw = -field_70177_z * 0.017453292 - Math.PI, pitch = -field_70125_A * 0.017453292, c = -Math.cos(pitch);
        return new Vec3d(Math.sin(yaw) * c, Math.sin(pitch), Math.cos(yaw) * c);
    }
    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { field_70128_L = true; func_184226_ay(); if (riding != null) func_184210_p(); }
    public boolean func_70097_a(DamageSource source, float amount) { if (func_180431_b(source)) return false; field_70133_I = true; return false; }
    public boolean func_180431_b(DamageSource s) { return false; }
    public boolean func_70045_F() { return field_70178_ae; }
    /**
     * Takes no account of fire protection, which in Minecraft shortens the burn time given to
     * living entities.
     */
    public void func_70015_d(int seconds) { int t = seconds * 20; if (fire < t) fire = t; }
    public boolean func_70027_ad() { return fire > 0 && !field_70178_ae; }
    public void func_70066_B() { fire = 0; }
    public int func_70086_ai() { return air; }
    public void func_70050_g(int a) { air = a; }
    /**
     * Always false here; Minecraft checks for water around the entity.
     */
    public boolean func_70090_H() { return false; }
    public boolean func_70067_L() { return false; }
    public boolean func_70075_an() { return true; }
    public boolean func_184222_aU() { return true; }
    public void func_70100_b_(net.minecraft.entity.player.EntityPlayer p) { }
    public void func_70071_h_() { func_70030_z(); }
    /**
     * Only copies current values into the previous-tick fields, burns, and removes entities below
     * y = -64; Minecraft's version also handles water, lava and portals.
     */
    public void func_70030_z() {
        field_70169_q = field_70142_S = field_70165_t; field_70167_r = field_70137_T = field_70163_u; field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z; field_70127_C = field_70125_A;
        if (!field_70170_p.field_72995_K && fire > 0) {
            if (field_70178_ae) fire = Math.max(0, fire - 4);
            else { if (fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F); --fire; }
        }
        if (field_70163_u < -64) func_70106_y();
    }
    public void func_70091_d(MoverType type, double dx, double dy, double dz) {
        if (field_70145_X) { func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz); return; }
        double nx = field_70165_t + dx, nz = field_70161_v + dz, ny = field_70163_u + dy;
        field_70123_F = blocked(nx, field_70163_u, nz);
        if (field_70123_F) { nx = field_70165_t; nz = field_70161_v; field_70159_w = 0; field_70179_y = 0; }
        field_70122_E = false;
        if (dy <= 0) {
            int feet = (int) Math.floor(ny);
            for (int y = (int) Math.floor(field_70163_u - 1e-6); y >= feet; y--)
                if (blocked(nx, y, nz)) { ny = y + 1; field_70122_E = true; field_70181_x = 0; break; }
        } else if (blocked(nx, ny + field_70131_O, nz)) { ny = field_70163_u; field_70181_x = 0; }
        func_70107_b(nx, ny, nz);
    }
    private boolean blocked(double x, double y, double z) {
        float w = field_70130_N / 2 - 0.001F; int top = (int) Math.floor(y + Math.max(field_70131_O - 0.001, 0));
        for (int bx = (int) Math.floor(x - w); bx <= (int) Math.floor(x + w); bx++) for (int bz = (int) Math.floor(z - w); bz <= (int) Math.floor(z + w); bz++)
            for (int by = (int) Math.floor(y); by <= top; by++) if (field_70170_p.standInSolid(new BlockPos(bx, by, bz))) return true;
        return false;
    }
    /**
     * Refuses while already riding, where Minecraft dismounts first and then mounts; it also skips
     * the check that the vehicle can take this passenger.
     */
    public boolean func_184220_m(Entity e) {
        if (e == this || riding != null) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, e, field_70170_p, true))) return false;
        riding = e; e.passengers.add(this); return true;
    }
    public void func_184210_p() { if (riding != null) { Entity r = riding; if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, r, field_70170_p, false))) return; riding = null; r.passengers.remove(this); } }
    public void func_184226_ay() { for (Entity p : new ArrayList<>(passengers)) p.func_184210_p(); }
    public Entity func_184187_bx() { return riding; }
    public List<Entity> func_184188_bt() { return passengers; }
    /**
     * Writes position as separate X, Y and Z doubles instead of Minecraft's Pos list, and leaves
     * out motion, passengers, custom names and most flags.
     */
    public NBTTagCompound func_189511_e(NBTTagCompound c) {
        c.func_74780_a("X", field_70165_t); c.func_74780_a("Y", field_70163_u); c.func_74780_a("Z", field_70161_v);
        c.func_74776_a("Yaw", field_70177_z); c.func_74776_a("Pitch", field_70125_A); c.func_186854_a("UUID", uuid);
        c.func_74768_a("Fire", fire); c.func_74768_a("Air", air);
        if (customData != null) c.func_74782_a("ForgeData", customData.func_74737_b());
        if (capabilities != null) c.func_74782_a("ForgeCaps", capabilities.serializeNBT());
        func_70014_b(c); return c;
    }
    public void func_70020_e(NBTTagCompound c) {
        uuid = c.func_186857_a("UUID"); fire = c.func_74762_e("Fire"); air = c.func_74762_e("Air");
        func_70012_b(c.func_74769_h("X"), c.func_74769_h("Y"), c.func_74769_h("Z"), c.func_74760_g("Yaw"), c.func_74760_g("Pitch"));
        if (c.func_74764_b("ForgeData")) customData = c.func_74775_l("ForgeData");
        if (capabilities != null && c.func_74764_b("ForgeCaps")) capabilities.deserializeNBT(c.func_74775_l("ForgeCaps"));
        func_70037_a(c);
    }
    public boolean func_184198_c(NBTTagCompound c) {
        ResourceLocation id = EntityList.func_191301_a(this);
        if (field_70128_L || id == null || riding != null) return false;
        c.func_74778_a("id", id.toString()); func_189511_e(c); return true;
    }
    /**
     * When no translation exists this returns the bare entity name, whereas Minecraft's
     * translation returns the key itself; custom names are not supported.
     */
    public String func_70005_c_() { ResourceLocation k = EntityList.func_191301_a(this); String n = k == null ? "generic" : EntityList.standInName(k); String t = I18n.func_74838_a("entity." + n + ".name"); return t.startsWith("entity.") ? n : t; }
    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }
    @Override public void func_145747_a(ITextComponent msg) { }
    @Override public boolean func_70003_b(int level, String command) { return false; }
    @Override public World func_130014_f_() { return field_70170_p; }
    @Override public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5, field_70161_v); }
    @Override public MinecraftServer func_184102_h() { return field_70170_p.func_73046_m(); }
    @Override public String toString() { return getClass().getSimpleName() + "[id=" + entityId + ", " + String.format("%.1f %.1f %.1f", field_70165_t, field_70163_u, field_70161_v) + "]"; }
}
