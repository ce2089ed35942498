// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.standin;
import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.*;
import net.minecraft.inventory.ContainerRepair;
import net.minecraft.item.crafting.*;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.potion.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.*;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.*;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.*;
public final class Launcher {
    private static Launcher instance;
    private final List<Object> mods = new ArrayList<>();
    private final Map<Object, Mod> modInfo = new IdentityHashMap<>();
    private MinecraftServer server;
    private boolean clientStarted;
    private Launcher() { }
    public static void main(String[] args) throws IOException {
        Launcher l = boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("[Console] Ready. Type /commands, tick N, attack <id> [ticks], use [ticks], sneak on|off, look <yaw> <pitch>, swap, slot <1-9>, anvil, craft <9 item ids|->, chest <loot table>, furnace, view first|third, tooltip, tab <partial command>, status");
        for (String line; (line = in.readLine()) != null; ) if (!line.trim().isEmpty()) l.run(line);
    }
    public static synchronized Launcher boot() {
        if (instance != null) return instance;
        instance = new Launcher();
        try { instance.start(); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        return instance;
    }
    public MinecraftServer server() { return server; }
    public WorldServer world() { return server.func_71218_a(0); }
    public EntityPlayerMP player() { return server.func_184103_al().func_181057_v().get(0); }
    public Entity entity(int id) { return world().func_73045_a(id); }
    private void start() throws ReflectiveOperationException {
        Bootstrap.func_151354_b();
        ClassLoader cl = ClassPathScan.loader();
        List<Class<?>> modClasses = new ArrayList<>(), subscribers = new ArrayList<>();
        for (String n : ClassPathScan.classesMentioning("Lnet/minecraftforge/fml/common/Mod")) {
            Class<?> c; try { c = Class.forName(n, false, cl); } catch (Throwable t) { continue; }
            if (c.isAnnotationPresent(Mod.class)) modClasses.add(c);
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && Arrays.asList(s.value()).contains(Side.CLIENT)) subscribers.add(c);
        }
        modClasses.sort(Comparator.comparing(c -> c.getAnnotation(Mod.class).modid()));
        List<Class<?>> ordered = new ArrayList<>();
        while (!modClasses.isEmpty()) {
            Class<?> pick = modClasses.get(0);
            // Takes the first mod, by modid, whose dependencies string contains no ':' plus
            // another remaining modid; unlike Forge, which parses before: and after: separately
            // and reports cycles, any such mention counts as load-after here, and a cycle falls
            // back to the first remaining modid.
            for (Class<?> c : modClasses) if (modClasses.stream().noneMatch(o -> o != c && c.getAnnotation(Mod.class).dependencies().contains(":" + o.getAnnotation(Mod.class).modid()))) { pick = c; break; }
            modClasses.remove(pick); ordered.add(pick);
        }
        for (Class<?> c : ordered) Loader.standInAdd(c.getAnnotation(Mod.class).modid());
        for (String n : ClassPathScan.classesMentioning("Lnet/minecraftforge/common/capabilities/CapabilityInject;")) {
            try { for (Field f : Class.forName(n, false, cl).getDeclaredFields()) if (f.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(f.getModifiers())) CapabilityManager.INSTANCE.standInInjectInto(f); } catch (Throwable ignored) { }
        }
        StringBuilder found = new StringBuilder();
        for (Class<?> c : ordered) { Mod m = c.getAnnotation(Mod.class); found.append(found.length() == 0 ? "" : ", ").append(m.modid()).append(" (").append(m.name()).append(' ').append(m.version()).append(')'); }
        System.out.println("[Forge] Found mods: " + found);
        for (Class<?> c : ordered) {
            Mod m = c.getAnnotation(Mod.class);
            Object mod = c.getDeclaredConstructor().newInstance();
            mods.add(mod); modInfo.put(mod, m);
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                if (f.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(f.getModifiers())) f.set(null, mod);
                SidedProxy p = f.getAnnotation(SidedProxy.class);
                if (p != null) f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, Class.forName(p.clientSide(), true, cl).getDeclaredConstructor().newInstance());
            }
        }
        for (Class<?> c : subscribers) MinecraftForge.EVENT_BUS.register(c);
        fire(new FMLConstructionEvent());
        for (Object mod : mods) fire(mod, new FMLPreInitializationEvent(modInfo.get(mod).modid()));
        Map<String, Integer> before = new HashMap<>();
        registry("blocks", Block.class, ForgeRegistries.BLOCKS); registry("items", Item.class, ForgeRegistries.ITEMS);
        registry("potions", Potion.class, ForgeRegistries.POTIONS); registry("sounds", SoundEvent.class, ForgeRegistries.SOUND_EVENTS);
        registry("enchantments", Enchantment.class, ForgeRegistries.ENCHANTMENTS); registry("entities", EntityEntry.class, ForgeRegistries.ENTITIES);
        registry("recipes", IRecipe.class, ForgeRegistries.RECIPES);
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        server = new MinecraftServer();
        SimpleNetworkWrapper.standInServer = server;
        Set<String> vanillaCommands = new TreeSet<>(((net.minecraft.command.ServerCommandManager) server.func_71187_D()).func_71555_a().keySet());
        fire(new FMLServerStartingEvent(server));
        for (String t : ClassPathScan.resources("assets/minecraft/loot_tables/", ".json")) world().func_184146_ak().func_186521_a(new ResourceLocation("minecraft", t.substring("assets/minecraft/loot_tables/".length(), t.length() - 5)));
        for (String kind : new String[]{"items", "enchantments", "potions", "entities", "sounds", "recipes", "blocks"}) {
            IForgeRegistry<?> r = kind.equals("items") ? ForgeRegistries.ITEMS : kind.equals("enchantments") ? ForgeRegistries.ENCHANTMENTS : kind.equals("potions") ? ForgeRegistries.POTIONS : kind.equals("entities") ? ForgeRegistries.ENTITIES : kind.equals("sounds") ? ForgeRegistries.SOUND_EVENTS : kind.equals("recipes") ? ForgeRegistries.RECIPES : ForgeRegistries.BLOCKS;
            Map<String, List<String>> byNs = new TreeMap<>();
            for (ResourceLocation k : r.getKeys()) if (!k.func_110624_b().equals("minecraft")) byNs.computeIfAbsent(k.func_110624_b(), x -> new ArrayList<>()).add(k.toString());
            byNs.forEach((ns, l) -> System.out.println("[Forge] Registered " + kind + " of " + ns + " (" + l.size() + "): " + String.join(", ", l)));
        }
        NetworkRegistry.INSTANCE.standInChannels().forEach((n, w) -> System.out.println("[Forge] Registered packets on channel " + n + " (" + w.standInDescribe().size() + "): " + String.join(", ", w.standInDescribe())));
        Set<String> modCommands = new TreeSet<>(((net.minecraft.command.ServerCommandManager) server.func_71187_D()).func_71555_a().keySet()); modCommands.removeAll(vanillaCommands);
        System.out.println("[Forge] Registered commands (" + modCommands.size() + "): " + String.join(", ", modCommands));
        EntityPlayerMP p = server.standInJoin("Player");
        System.out.println("[Server] Player joined the world as operator (entity id " + p.func_145782_y() + ")");
        Minecraft.standInStart(p); clientStarted = true; SimpleNetworkWrapper.standInClientReady = true;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registry(String name, Class type, IForgeRegistry reg) { MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register(new ResourceLocation("minecraft", name), type, reg)); }
    private void fire(Object event) throws ReflectiveOperationException { for (Object mod : mods) fire(mod, event); }
    private void fire(Object mod, Object event) throws ReflectiveOperationException {
        for (Method m : mod.getClass().getDeclaredMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                m.setAccessible(true);
                // A failing handler stops loading here, with its runtime cause rethrown, whereas
                // FML collects mod errors and reports them as a loader failure.
                try { m.invoke(mod, event); } catch (InvocationTargetException e) { if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause(); throw e; }
            }
    }
    public void tick() { server.func_71217_p(); if (clientStarted) Minecraft.getMinecraft().standInTick(); }
    public String run(String line) {
        PrintStream old = System.out; ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream tee = new PrintStream(new OutputStream() {
            @Override public void write(int b) { buf.write(b); old.write(b); }
            @Override public void write(byte[] b, int o, int n) { buf.write(b, o, n); old.write(b, o, n); }
        }, true);
        System.setOut(tee);
        try { exec(line.stripLeading()); } catch (RuntimeException e) { System.out.println("[Console] Error: " + e); }
        finally { tee.flush(); System.setOut(old); }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
    private void exec(String line) {
        String[] w = line.split(" +"); String[] args = Arrays.copyOfRange(w, 1, w.length);
        EntityPlayerMP p = player();
        if (line.startsWith("/")) { server.func_71187_D().func_71556_a(p, line); return; }
        switch (w[0]) {
            case "tick": { int n = args.length > 0 ? Integer.parseInt(args[0]) : 1; for (int i = 0; i < n; i++) tick(); System.out.println("[Console] Ticked " + n + " (world time " + world().func_82737_E() + ")"); return; }
            case "attack": {
                if (args.length < 1) { System.out.println("[Console] Usage: attack <entity id>"); return; }
                Entity t = entity(Integer.parseInt(args[0]));
                if (t == null) { System.out.println("[Console] No entity with id " + args[0]); return; }
                float hp = t instanceof EntityLivingBase ? ((EntityLivingBase) t).func_110143_aJ() : 0;
                if (!Minecraft.getMinecraft().standInInput("attack", args)) {
                    // 36 is a squared distance of 6 blocks, matching the server's limit for using
                    // an entity; the real server lowers it to 9 (3 blocks) when the target can't
                    // be seen, a check not made here.
                    if (p.func_70068_e(t) >= 36.0) { System.out.println("[Console] Too far to attack " + args[0]); return; }
                    p.func_71059_n(t); p.func_184609_a(EnumHand.MAIN_HAND);
                }
                System.out.println("[Console] Attacked " + describe(t) + (t instanceof EntityLivingBase ? String.format(" (health %.1f -> %.1f)", hp, ((EntityLivingBase) t).func_110143_aJ()) : ""));
                return;
            }
            case "use": {
                int n = args.length > 0 ? Integer.parseInt(args[0]) : 1;
                boolean client = Minecraft.getMinecraft().standInInput("use", args);
                if (!client) {
                    for (EnumHand h : EnumHand.values()) {
                        ItemStack s = p.func_184586_b(h); if (s.func_190926_b()) continue; String was = s.toString();
                        ActionResult<ItemStack> r = s.func_77973_b().func_77659_a(p.field_70170_p, p, h);
                        p.func_184611_a(h, r.func_188398_b());
                        System.out.println("[Console] Used " + was + " (" + h + "): " + r.func_188397_a());
                        if (r.func_188397_a() != EnumActionResult.PASS) break;
                    }
                }
                for (int i = 0; i < n; i++) tick();
                if (client) Minecraft.getMinecraft().standInInput("release", new String[0]);
                else if (p.func_184587_cr()) p.func_184597_cx();
                System.out.println("[Console] Held use for " + n + " tick(s)");
                return;
            }
            case "sneak": if (!Minecraft.getMinecraft().standInInput("sneak", args)) p.func_70095_a(args.length > 0 && args[0].equals("on")); System.out.println("[Console] Sneaking: " + p.func_70093_af()); return;
            case "look": if (!Minecraft.getMinecraft().standInInput("look", args)) { p.field_70177_z = Float.parseFloat(args[0]); p.field_70125_A = Float.parseFloat(args[1]); p.field_70759_as = p.field_70177_z; } System.out.println("[Console] Looking at yaw " + p.field_70177_z + ", pitch " + p.field_70125_A); return;
            case "swap": { ItemStack m = p.func_184614_ca(); p.func_184611_a(EnumHand.MAIN_HAND, p.func_184592_cb()); p.func_184611_a(EnumHand.OFF_HAND, m); System.out.println("[Console] Main hand " + p.func_184614_ca() + ", off hand " + p.func_184592_cb()); return; }
            case "slot": { int n = args.length > 0 ? Integer.parseInt(args[0]) : 0; if (n < 1 || n > 9) { System.out.println("[Console] Usage: slot <1-9>"); return; } p.field_71071_by.field_70461_c = n - 1; System.out.println("[Console] Slot " + n + ": " + p.func_184614_ca()); return; }
            case "anvil": {
                ContainerRepair a = new ContainerRepair(); ItemStack out = a.standInUpdate(p.func_184614_ca(), p.func_184592_cb());
                System.out.println("[Console] Anvil: " + p.func_184614_ca() + " + " + p.func_184592_cb() + " -> " + (out.func_190926_b() ? "no result" : out + " for " + a.field_82854_e + " level(s)"));
                if (out.func_190926_b()) return;
                // The printed level cost is not taken from the player here, unlike taking the
                // output of a real anvil outside creative mode.
                if (a.field_82856_l > 0) p.func_184592_cb().func_190918_g(a.field_82856_l); else p.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
                p.func_184611_a(EnumHand.MAIN_HAND, out); return;
            }
            case "craft": {
                if (args.length != 9) { System.out.println("[Console] Usage: craft <9 item ids (id or id@meta), - for empty>"); return; }
                ItemStack[] g = new ItemStack[9];
                for (int i = 0; i < 9; i++) {
                    String[] im = args[i].split("@"); Item it = args[i].equals("-") ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(im[0]));
                    if (it == null && !args[i].equals("-")) { System.out.println("[Console] No item " + args[i]); return; }
                    g[i] = it == null ? ItemStack.field_190927_a : new ItemStack(it, 1, im.length > 1 ? Integer.parseInt(im[1]) : 0);
                }
                System.out.println("[Console] Crafted: " + CraftingManager.standInCraft(p, g)); return;
            }
            case "chest": {
                List<ItemStack> l = world().func_184146_ak().func_186521_a(new ResourceLocation(args[0])).func_186462_a(world().field_73012_v, new LootContext.Builder(world()).func_186471_a());
                System.out.println("[Console] Chest " + args[0] + " rolled " + l.size() + " stack(s)"); for (ItemStack s : l) System.out.println("[Console]   " + s); return;
            }
            case "furnace": System.out.println("[Console] Furnace fuel " + p.func_184614_ca() + " burns for " + TileEntityFurnace.func_145952_a(p.func_184614_ca()) + " ticks"); return;
            case "view": Minecraft.getMinecraft().field_71474_y.field_74320_O = args.length > 0 && args[0].equals("third") ? 1 : 0; System.out.println("[Console] View: " + (Minecraft.getMinecraft().field_71474_y.field_74320_O == 0 ? "first" : "third") + " person"); return;
            case "tooltip": { Minecraft.getMinecraft().standInTrack(); EntityPlayer c = Minecraft.getMinecraft().field_71439_g; if (c.func_184614_ca().func_190926_b()) System.out.println("[Console] Nothing in the main hand"); else for (String s : c.func_184614_ca().func_82840_a(c, net.minecraft.client.util.ITooltipFlag.TooltipFlags.NORMAL)) System.out.println("[Tooltip] " + s); return; }
            case "tab": System.out.println("[Console] Completions: " + server.func_71187_D().func_180524_a(p, line.substring(3).stripLeading(), null)); return;
            case "status": status(p); return;
            default: System.out.println("[Console] Unknown input: " + line);
        }
    }
    private void status(EntityPlayerMP p) {
        System.out.println(String.format("[Status] %s #%d at %.1f %.1f %.1f health %.1f/%.1f absorption %.1f armor %d%s held %s offhand %s effects %s%s", p.func_70005_c_(), p.func_145782_y(), p.field_70165_t, p.field_70163_u, p.field_70161_v,
            p.func_110143_aJ(), p.func_110138_aP(), p.func_110139_bj(), p.func_70658_aO(), p.func_70093_af() ? " sneaking" : "", p.func_184614_ca(), p.func_184592_cb(), p.func_70651_bq(), caps(p)));
        for (Entity e : new ArrayList<>(world().field_72996_f)) if (e != p && e.func_70068_e(p) < 64 * 64) System.out.println("[Status]   " + describe(e));
        if (clientStarted) for (String s : Minecraft.getMinecraft().standInDrawn()) System.out.println("[Status] HUD " + s);
    }
    public static String describe(Entity e) {
        ResourceLocation id = EntityList.func_191301_a(e);
        StringBuilder b = new StringBuilder("#").append(e.func_145782_y()).append(' ').append(id == null ? e.getClass().getSimpleName() : id.toString());
        b.append(String.format(" at %.1f %.1f %.1f", e.field_70165_t, e.field_70163_u, e.field_70161_v));
        if (e instanceof EntityLivingBase) { EntityLivingBase l = (EntityLivingBase) e; b.append(String.format(" health %.1f/%.1f", l.func_110143_aJ(), l.func_110138_aP())); if (!l.func_184614_ca().func_190926_b()) b.append(" holding ").append(l.func_184614_ca()); if (!l.func_70651_bq().isEmpty()) b.append(" effects ").append(l.func_70651_bq()); }
        else if (e instanceof net.minecraft.entity.item.EntityItem || e instanceof net.minecraft.entity.item.EntityXPOrb) b.append(" ").append(e.func_70005_c_());
        return b.append(caps(e)).toString();
    }
    @SuppressWarnings("rawtypes")
    private static String caps(Entity e) {
        if (e.standInCapabilities() == null) return "";
        StringBuilder b = new StringBuilder();
        for (ICapabilityProvider p : e.standInCapabilities().standInProviders().values())
            if (p instanceof INBTSerializable && ((INBTSerializable) p).serializeNBT() instanceof net.minecraft.nbt.NBTTagCompound) {
                net.minecraft.nbt.NBTTagCompound c = (net.minecraft.nbt.NBTTagCompound) ((INBTSerializable) p).serializeNBT();
                for (String k : c.func_150296_c()) if (!c.func_74779_i(k).isEmpty()) b.append(' ').append(k).append('=').append(c.func_74779_i(k));
            }
        return b.toString();
    }
}
