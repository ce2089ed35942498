// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.oblivioussp.spartanweaponry.entity.projectile.ThrowingWeaponEntity;
import java.util.*;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
public class Minecraft {
    private static Minecraft instance;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public HitResult f_91077_;
    private final Window window = new Window();
    private final ServerLevel serverLevel;
    private final UUID playerId;
    private ServerPlayer tracked;
    private int aimed = -1, attackHeld;
    private float sentYaw, sentPitch;
    private List<String> drawn = List.of();
    private Minecraft(ServerPlayer sp) { serverLevel = (ServerLevel) sp.m_9236_(); playerId = sp.m_20148_(); }
    public static Minecraft m_91087_() { return instance; }
    public static Minecraft getInstance() { return instance; }
    public Window m_91268_() { return window; }
    public ServerPlayer standInServerPlayer() { return (ServerPlayer) serverLevel.m_46003_(playerId); }
    public static void standInStart(ServerPlayer serverPlayer) {
        Minecraft mc = instance = new Minecraft(serverPlayer);
        mc.f_91073_ = new ClientLevel(mc.serverLevel.m_9598_());
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(mc.f_91073_));
        mc.f_91063_.standInLoadRenderers();
        mc.track();
    }
    /**
     * Replaces network sync: by entity id, the client level mirrors the player and the server
     * entities that isTracking reports, adding, copying and dropping entities.
     */
    private void track() {
        ServerPlayer sp = standInServerPlayer();
        if (sp == null) return;
        if (sp != tracked) {
            tracked = sp;
            if (f_91074_ != null) f_91073_.removeEntity(f_91074_);
            f_91074_ = new LocalPlayer(f_91073_, sp.m_36316_());
            f_91074_.m_20234_(sp.m_19879_());
            f_91074_.m_146922_(sentYaw = sp.m_146908_()); f_91074_.m_146926_(sentPitch = sp.m_146909_());
            f_91073_.addEntity(f_91074_);
        }
        Set<Integer> seen = new HashSet<>();
        for (Entity s : serverLevel.entities()) {
            if (s != sp && !serverLevel.isTracking(sp, s)) continue;
            seen.add(s.m_19879_());
            Entity c = f_91073_.m_6815_(s.m_19879_());
            if (c == null) {
                if ((c = s.m_6095_().m_20615_(f_91073_)) == null) continue;
                c.m_20234_(s.m_19879_());
                c.m_6027_(s.m_20185_(), s.m_20186_(), s.m_20189_());
                f_91073_.addEntity(c);
            }
            copy(s, c);
        }
        for (Entity c : new ArrayList<>(f_91073_.entities())) if (!seen.contains(c.m_19879_())) f_91073_.removeEntity(c);
    }
    private void copy(Entity s, Entity c) {
        c.m_6034_(s.m_20185_(), s.m_20186_(), s.m_20189_());
        // The server's rotation overwrites the local player's only while it still equals the last
        // sent values, so an unsent local turn survives.
        if (c != f_91074_ || c.m_146908_() == sentYaw && c.m_146909_() == sentPitch) {
            c.m_146922_(s.m_146908_()); c.m_146926_(s.m_146909_());
            if (c == f_91074_) { sentYaw = s.m_146908_(); sentPitch = s.m_146909_(); }
        }
        c.m_20260_(s.m_6144_());
        c.m_20088_().copyFrom(s.m_20088_());
        if (s instanceof LivingEntity ls && c instanceof LivingEntity lc) {
            // Only these three attributes are copied; others keep client values.
            for (Attribute a : List.of(Attributes.f_22276_, Attributes.f_22283_, ForgeMod.ENTITY_REACH.get())) copy(ls.m_21051_(a), lc.m_21051_(a));
            lc.m_21153_(ls.m_21223_());
            for (EquipmentSlot slot : EquipmentSlot.values())
                if (!ItemStack.m_41728_(lc.m_6844_(slot), ls.m_6844_(slot))) lc.m_8061_(slot, ls.m_6844_(slot).m_41777_());
        }
        if (s instanceof ThrowingWeaponEntity sw && c instanceof ThrowingWeaponEntity cw && !ItemStack.m_41728_(sw.getWeapon(), cw.getWeapon())) cw.setWeapon(sw.getWeapon());
    }
    private static void copy(AttributeInstance s, AttributeInstance c) {
        if (s == null || c == null) return;
        c.m_22100_(s.m_22115_());
        new ArrayList<>(c.m_22122_()).forEach(m -> c.m_22120_(m.m_22209_()));
        s.m_22122_().forEach(c::m_22118_);
    }
    public void standInTick() {
        track();
        NetworkRegistry.channels().forEach(SimpleChannel::deliverToClient);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (Entity e : new ArrayList<>(f_91073_.entities())) if (!e.m_213877_()) { e.f_19797_++; e.m_8119_(); }
        f_91077_ = pick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // After attack 7 3, the key stays down through three ticks' events, then releases and
        // clears the forced target.
        if (attackHeld > 0 && --attackHeld == 0) { f_91066_.f_92096_.down = false; aimed = -1; }
        sendRotation();
        f_91063_.standInRender(this);
        drawn = new ArrayList<>(RenderSystem.standInDrawn);
    }
    private void sendRotation() {
        ServerPlayer sp = standInServerPlayer();
        if (sp == null || f_91074_.m_146908_() == sentYaw && f_91074_.m_146909_() == sentPitch) return;
        sp.m_146922_(sentYaw = f_91074_.m_146908_()); sp.m_146926_(sentPitch = f_91074_.m_146909_());
    }
    private HitResult pick() {
        // A held attack target wins at any distance; otherwise the nearest entity hit within
        // entity reach wins, and blocks never stop the ray, unlike Minecraft's pick.
        Entity aim = aimed < 0 ? null : f_91073_.m_6815_(aimed);
        if (aim != null) return new EntityHitResult(aim);
        Vec3 eye = new Vec3(f_91074_.m_20185_(), f_91074_.m_20188_(), f_91074_.m_20189_()), look = f_91074_.m_20154_();
        double best = f_91074_.m_21133_(ForgeMod.ENTITY_REACH.get());
        for (Entity e : f_91073_.entities()) {
            double d = e == f_91074_ || !e.m_6084_() ? -1 : clip(e.m_20191_(), eye, look);
            if (d >= 0 && d < best) { best = d; aim = e; }
        }
        return aim == null ? null : new EntityHitResult(aim);
    }
    /**
     * Slab test giving ray entry distance, 0 when inside, -1 on a miss: box x 2..3 from x 0 along
     * +x gives 2.
     */
    private static double clip(AABB b, Vec3 o, Vec3 d) {
        double[] mn = {b.minX, b.minY, b.minZ}, mx = {b.maxX, b.maxY, b.maxZ}, os = {o.f_82479_, o.f_82480_, o.f_82481_}, ds = {d.f_82479_, d.f_82480_, d.f_82481_};
        double t0 = 0, t1 = Double.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(ds[i]) < 1e-9) { if (os[i] < mn[i] || os[i] > mx[i]) return -1; continue; }
            double a = (mn[i] - os[i]) / ds[i], c = (mx[i] - os[i]) / ds[i];
            t0 = Math.max(t0, Math.min(a, c)); t1 = Math.min(t1, Math.max(a, c));
        }
        return t0 <= t1 ? t0 : -1;
    }
    public List<String> standInDrawn() { return drawn; }
    public boolean standInInput(String word, String[] args) {
        if (word.equals("look") && args.length > 1) {
            f_91074_.m_146922_(Float.parseFloat(args[0])); f_91074_.m_146926_(Float.parseFloat(args[1]));
            sendRotation();
            return true;
        }
        Entity target = word.equals("attack") && args.length > 0 ? f_91073_.m_6815_(Integer.parseInt(args[0])) : null;
        if (target == null || target == f_91074_) return false;
        aimed = target.m_19879_();
        attackHeld = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        f_91066_.f_92096_.down = true;
        f_91077_ = new EntityHitResult(target);
        f_91072_.m_105223_(f_91074_, target);
        f_91074_.m_6674_(InteractionHand.MAIN_HAND);
        return true;
    }
}
