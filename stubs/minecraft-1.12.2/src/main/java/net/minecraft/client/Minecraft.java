// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import meldexun.reachfix.hook.client.EntityRendererHook;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.WorldServer;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Advanced by hand: each standInTick is one client tick plus one frame recorded as text, where
 * Minecraft runs its own game loop.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    private final TextureManager textures = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer(this);
    private RenderManager renderManager;
    private final ArrayDeque<ListenableFutureTask<Object>> tasks = new ArrayDeque<>();
    private List<String> drawing = new ArrayList<>(), drawn = new ArrayList<>();
    private String drawingOn = "";
    private EntityPlayerMP serverPlayer;
    private int attackHeldTicks;
    private float sentYaw, sentPitch;

    public static Minecraft func_71410_x() { return INSTANCE; }
    public static Minecraft getMinecraft() { return INSTANCE; }
    public TextureManager func_110434_K() { return textures; }
    public ItemRenderer func_175597_ag() { return itemRenderer; }
    /**
     * Always the local player here; Minecraft returns its render view entity, which can be another
     * entity while spectating.
     */
    public Entity func_175606_aa() { return field_71439_g; }
    /**
     * Always a whole tick here; Minecraft returns the timer's fraction of the current tick, from 0
     * up to 1.
     */
    public float func_184121_ak() { return 1.0F; }
    /**
     * Every task waits for the next standInTick here, even one posted from the client's own
     * thread; Minecraft runs such a task at once.
     */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        synchronized (tasks) { tasks.add(future); }
        return future;
    }
    public EntityPlayerMP standInServerPlayer() { return serverPlayer; }
    public void standInDraw(String what) { drawing.add(drawingOn + what); }

    public static void standInStart(EntityPlayerMP serverPlayer) {
        Minecraft mc = INSTANCE;
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        mc.field_71441_e = new WorldClient(serverPlayer.field_70170_p);
        mc.renderManager = new RenderManager(mc.textures);
        mc.join(serverPlayer);
        mc.standInTick();
    }

    // the join (and respawn) packet: a fresh client player with the server player's id
    private void join(EntityPlayerMP server) {
        if (field_71439_g != null) field_71441_e.func_73028_b(field_71439_g.func_145782_y());
        serverPlayer = server;
        field_71439_g = new EntityPlayerSP(field_71441_e, server.func_146103_bH());
        field_71439_g.func_70012_b(server.field_70165_t, server.field_70163_u, server.field_70161_v, server.field_70177_z, server.field_70125_A);
        mirror(server, field_71439_g);
        field_71441_e.func_73027_a(server.func_145782_y(), field_71439_g);
    }

    // one client tick after each server tick: packets' tasks, entity tracking, the player's update, a frame
    public void standInTick() {
        if (field_71439_g == null) return;
        Entity now = serverPlayer.field_70170_p.func_73045_a(serverPlayer.func_145782_y());
        if (now instanceof EntityPlayerMP && now != serverPlayer) join((EntityPlayerMP) now);
        standInTrack();
        while (true) {
            ListenableFutureTask<Object> task;
            synchronized (tasks) { task = tasks.poll(); }
            if (task == null) break;
            task.run();
        }
        EntityPlayerSP player = field_71439_g;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Only the local player is updated; Minecraft ticks every entity in the client world
        // between the two tick events.
        if (player.func_70089_S()) { ++player.field_70173_aa; player.func_70071_h_(); }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        sendRotation();
        if (attackHeldTicks > 0 && --attackHeldTicks == 0) MinecraftForge.EVENT_BUS.post(new MouseEvent(0, false));
        render(func_184121_ak());
    }

    // the movement packet: the client's own turn (look, camera lock) goes to the server when it changed
    private void sendRotation() {
        EntityPlayerSP player = field_71439_g;
        if (player.field_70177_z == sentYaw && player.field_70125_A == sentPitch) return;
        serverPlayer.field_70177_z = serverPlayer.field_70759_as = sentYaw = player.field_70177_z;
        serverPlayer.field_70125_A = sentPitch = player.field_70125_A;
    }

    public List<String> standInDrawn() { return new ArrayList<>(drawn); }

    public boolean standInInput(String word, String[] args) {
        EntityPlayerSP player = field_71439_g;
        if (player == null) return false;
        switch (word) {
            case "look":
                player.field_70177_z = player.field_70759_as = Float.parseFloat(args[0]);
                player.field_70125_A = Float.parseFloat(args[1]);
                sendRotation();
                return true;
            case "sneak":
                player.func_70095_a("on".equals(args[0]));
                serverPlayer.func_70095_a("on".equals(args[0]));
                return true;
            case "use":
                if (MinecraftForge.EVENT_BUS.post(new MouseEvent(1, true))) return true;
                for (EnumHand hand : EnumHand.values()) {
                    ItemStack held = serverPlayer.func_184586_b(hand), mine = player.func_184586_b(hand);
                    if (held.func_190926_b()) continue;
                    String was = held.toString();
                    ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(serverPlayer.field_70170_p, serverPlayer, hand);
                    serverPlayer.func_184611_a(hand, result.func_188398_b());
                    if (!mine.func_190926_b()) mine.func_77973_b().func_77659_a(field_71441_e, player, hand);
                    System.out.println("[Client] Used " + was + " (" + hand + "): " + result.func_188397_a());
                    if (result.func_188397_a() != EnumActionResult.PASS) break;
                }
                return true;
            case "release":
                MinecraftForge.EVENT_BUS.post(new MouseEvent(1, false));
                player.func_184602_cy();
                if (serverPlayer.func_184587_cr()) serverPlayer.func_184597_cx();
                return true;
            case "attack":
                Entity target = field_71441_e.func_73045_a(Integer.parseInt(args[0]));
                if (target == null) return false;
                double dx = target.field_70165_t - player.field_70165_t, dz = target.field_70161_v - player.field_70161_v;
                double dy = target.field_70163_u + target.field_70131_O / 2.0 - player.field_70163_u - player.func_70047_e();
                standInInput("look", new String[] {String.valueOf((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F),
                        String.valueOf((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))))});
                if (attackHeldTicks > 0) MinecraftForge.EVENT_BUS.post(new MouseEvent(0, false));
                attackHeldTicks = args.length > 1 ? Math.max(1, Integer.parseInt(args[1])) : 1;
                if (!MinecraftForge.EVENT_BUS.post(new MouseEvent(0, true))) {
                    player.func_184609_a(EnumHand.MAIN_HAND);
                    RayTraceResult ray = EntityRendererHook.pointedObject(player, player, EnumHand.MAIN_HAND, field_71441_e, func_184121_ak());
                    if (ray != null && ray.field_72308_g != null) field_71442_b.func_78764_a(player, ray.field_72308_g);
                    else player.func_184821_cY();
                }
                return true;
            default:
                return false;
        }
    }

    // the server's entity tracker: spawn, update and remove the client copies of what the player tracks
    public void standInTrack() {
        WorldServer server = (WorldServer) serverPlayer.field_70170_p;
        List<Integer> seen = new ArrayList<>();
        seen.add(serverPlayer.func_145782_y());
        mirror(serverPlayer, field_71439_g);
        for (Entity e : new ArrayList<>(server.field_72996_f)) {
            // Other players are skipped, then removed below, so no other player exists on the
            // client; Minecraft's tracker spawns nearby players too.
            if (e.field_70128_L || e instanceof EntityPlayer || !server.standInTrackers(e).contains(serverPlayer)) continue;
            Entity copy = field_71441_e.func_73045_a(e.func_145782_y());
            if (copy == null) {
                copy = EntityList.func_188429_b(EntityList.func_191301_a(e), field_71441_e);
                if (copy == null) continue;
                mirror(e, copy);
                field_71441_e.func_73027_a(e.func_145782_y(), copy);
            } else mirror(e, copy);
            seen.add(e.func_145782_y());
        }
        for (Entity e : new ArrayList<>(field_71441_e.field_72996_f))
            if (!seen.contains(e.func_145782_y())) field_71441_e.func_73028_b(e.func_145782_y());
    }

    /**
     * Positions and rotations are copied exactly every tick; the real tracker sends positions in
     * fixed-point steps and angles as bytes, so real client values are rounded.
     */
    private void mirror(Entity from, Entity to) {
        to.field_70169_q = from.field_70169_q; to.field_70167_r = from.field_70167_r; to.field_70166_s = from.field_70166_s;
        to.field_70142_S = from.field_70142_S; to.field_70137_T = from.field_70137_T; to.field_70136_U = from.field_70136_U;
        to.field_70130_N = from.field_70130_N; to.field_70131_O = from.field_70131_O;
        to.func_70107_b(from.field_70165_t, from.field_70163_u, from.field_70161_v);
        to.field_70159_w = from.field_70159_w; to.field_70181_x = from.field_70181_x; to.field_70179_y = from.field_70179_y;
        to.func_184212_Q().standInCopyFrom(from.func_184212_Q());
        to.func_70095_a(from.func_70093_af());
        if (to == field_71439_g && to.field_70177_z == sentYaw && to.field_70125_A == sentPitch) {
            to.field_70177_z = sentYaw = from.field_70177_z;
            to.field_70125_A = sentPitch = from.field_70125_A;
        }
        if (to != field_71439_g) {
            to.field_70173_aa = from.field_70173_aa;
            to.field_70126_B = from.field_70126_B; to.field_70127_C = from.field_70127_C;
            to.field_70177_z = from.field_70177_z; to.field_70125_A = from.field_70125_A;
        }
        if (!(from instanceof EntityLivingBase)) return;
        EntityLivingBase f = (EntityLivingBase) from, t = (EntityLivingBase) to;
        // Every attribute is copied here; the real tracker sends only attributes marked to be
        // watched.
        for (IAttributeInstance a : f.func_110140_aT().func_111146_a()) {
            IAttributeInstance b = t.func_110140_aT().func_111150_b(a.func_111123_a());
            b.func_111128_a(a.func_111125_b());
            for (AttributeModifier m : new ArrayList<>(b.func_111122_c())) {
                AttributeModifier n = a.func_111127_a(m.func_111167_a());
                if (n == null || n.func_111164_d() != m.func_111164_d() || n.func_111169_c() != m.func_111169_c()) b.func_111124_b(m);
            }
            for (AttributeModifier m : a.func_111122_c()) if (b.func_111127_a(m.func_111167_a()) == null) b.func_111121_a(m);
        }
        t.func_70606_j(f.func_110143_aJ());
        if (to != field_71439_g) { t.field_70759_as = f.field_70759_as; t.field_70761_aq = f.field_70761_aq; }
        if (to == field_71439_g) {
            field_71439_g.field_71071_by.field_70461_c = ((EntityPlayer) from).field_71071_by.field_70461_c;
            field_71439_g.field_71075_bZ.field_75098_d = ((EntityPlayer) from).field_71075_bZ.field_75098_d; field_71439_g.field_71075_bZ.field_75102_a = ((EntityPlayer) from).field_71075_bZ.field_75102_a;
            for (PotionEffect e : new ArrayList<>(t.func_70651_bq())) if (!f.func_70644_a(e.func_188419_a())) t.func_184596_c(e.func_188419_a());
            for (PotionEffect e : f.func_70651_bq()) {
                PotionEffect mine = t.func_70660_b(e.func_188419_a());
                if (mine != null && mine.func_76458_c() == e.func_76458_c()) continue;
                if (mine != null) t.func_184596_c(e.func_188419_a());
                t.func_70690_d(new PotionEffect(e.func_188419_a(), e.func_76459_b(), e.func_76458_c()));
            }
        }
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values())
            if (!ItemStack.func_77989_b(f.func_184582_a(slot), t.func_184582_a(slot))) t.func_184201_a(slot, f.func_184582_a(slot).func_77946_l());
        if (t.func_184587_cr() && t.func_184607_cu() != t.func_184586_b(t.func_184600_cs())) t.func_184602_cy();
        if (f.func_184587_cr() && !t.func_184587_cr()) t.func_184598_c(f.func_184600_cs());
        else if (!f.func_184587_cr() && t.func_184587_cr()) t.func_184602_cy();
    }

    private void render(float partialTicks) {
        drawing = new ArrayList<>();
        EntityPlayerSP player = field_71439_g;
        RenderManager rm = renderManager;
        rm.field_78730_l = player.field_70165_t; rm.field_78731_m = player.field_70163_u; rm.field_78728_n = player.field_70161_v;
        rm.field_78735_i = player.field_70177_z;
        for (Entity e : new ArrayList<>(field_71441_e.field_72996_f)) {
            if (e == player && field_71474_y.field_74320_O == 0) continue;
            drawingOn = "[" + e.func_145782_y() + " " + (e instanceof EntityPlayer ? e.func_70005_c_() : EntityList.func_191301_a(e)) + "] ";
            if (e instanceof EntityLivingBase) renderLiving((EntityLivingBase) e, partialTicks);
            else renderOther(e, partialTicks);
        }
        drawingOn = "[world] ";
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
        drawingOn = "[hand] ";
        // Only the event and first-person view decide here; Minecraft also skips the hand while
        // the viewer sleeps, the GUI is hidden or the player spectates.
        if (!MinecraftForge.EVENT_BUS.post(new RenderHandEvent(partialTicks)) && field_71474_y.field_74320_O == 0) itemRenderer.func_78440_a(partialTicks);
        drawingOn = "[hud] ";
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL))) {
            // Every element gets a Pre and Post each frame, in enum order; GuiIngameForge fires
            // them in its own order and by game state, such as only one of JUMPBAR and EXPERIENCE.
            for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
                if (type == RenderGameOverlayEvent.ElementType.ALL || MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(type))) continue;
                if (type == RenderGameOverlayEvent.ElementType.POTION_ICONS) {
                    int x = 400;
                    // All icons sit in one row at y 1, leftward from x 375; Minecraft starts from
                    // the scaled screen width and puts harmful effects in a second row at y 27.
                    for (PotionEffect effect : player.func_70651_bq()) effect.func_188419_a().renderHUDEffect(x -= 25, 1, effect, this, 1.0F);
                }
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type));
            }
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        }
        drawingOn = "";
        drawn = drawing;
    }

    private void renderLiving(EntityLivingBase e, float partialTicks) {
        boolean isPlayer = e instanceof EntityPlayer;
        RenderManager rm = renderManager;
        double x = e.field_70165_t - rm.field_78730_l, y = e.field_70163_u - rm.field_78731_m, z = e.field_70161_v - rm.field_78728_n;
        if (isPlayer && MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre((EntityPlayer) e, partialTicks, x, y, z))) return;
        if (!MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(e, partialTicks, x, y, z))) {
            if (e instanceof AbstractClientPlayer) standInDraw("skin " + ((AbstractClientPlayer) e).func_110306_p());
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(e, partialTicks, x, y, z));
        }
        if (isPlayer) MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post((EntityPlayer) e, partialTicks, x, y, z));
    }

    private <T extends Entity> void renderOther(T e, float partialTicks) {
        Render<T> render = renderManager.func_78713_a(e);
        RenderManager rm = renderManager;
        // The camera accepts every box, so nothing is culled by view as Minecraft's frustum would.
        if (render != null && render.func_177071_a(e, box -> true, rm.field_78730_l, rm.field_78731_m, rm.field_78728_n))
            render.func_76986_a(e, e.field_70165_t - rm.field_78730_l, e.field_70163_u - rm.field_78731_m, e.field_70161_v - rm.field_78728_n,
                    e.field_70177_z, partialTicks);
    }
}
