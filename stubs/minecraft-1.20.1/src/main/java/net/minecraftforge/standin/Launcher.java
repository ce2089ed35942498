// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.standin;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.suggestion.Suggestion;
import net.minecraft.ChatFormatting;
import net.minecraft.client.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
public final class Launcher {
    private static Launcher instance;
    private final MinecraftServer server; private ServerPlayer player; private final Minecraft mc;
    private Launcher(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; Minecraft.standInStart(player); mc = Minecraft.getInstance(); }
    public MinecraftServer server() { return server; }
    public ServerLevel level() { return server.m_129783_(); }
    public ServerPlayer player() { return player; }
    public static Launcher get() { return instance; }
    public static void main(String[] args) throws IOException {
        Launcher l = boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) { System.out.println("> " + line); l.run(line); }
    }
    public static synchronized Launcher boot() {
        if (instance != null) return instance;
        FMLEnvironment.dist = Dist.CLIENT;
        for (String c : List.of("net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraftforge.common.ForgeMod", "net.minecraft.sounds.SoundEvents", "net.minecraft.world.effect.MobEffects",
                "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.Items", "net.minecraft.world.level.block.Blocks"))
            try { Class.forName(c); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        Map<IForgeRegistry<?>, Set<ResourceLocation>> vanilla = new LinkedHashMap<>();
        ForgeRegistries.all().forEach(r -> vanilla.put(r, new HashSet<>(r.getKeys())));
        // construct the mods as Forge does, then inject their @Mod.EventBusSubscriber classes
        List<Class<?>> classes = scanModClasses();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModContainer container = new ModContainer(mod.value());
            ModLoader.get().getMods().add(container);
            ModLoadingContext.get().setActiveContainer(container);
            System.out.println("[Forge] Constructing mod " + mod.value() + " (" + c.getName() + ")");
            try { c.getConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException("Failed to construct mod " + mod.value(), e); }
            for (Class<?> s : classes) {
                Mod.EventBusSubscriber sub = s.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(mod.value())) || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(s);
            }
        }
        ModLoadingContext.get().setActiveContainer(null);
        ForgeRegistries.all().forEach(r -> ModLoader.get().postEvent(new RegisterEvent(r)));
        ModLoader.get().postEvent(new RegisterCapabilitiesEvent());
        ModLoader.get().postEvent(new EntityAttributeCreationEvent());
        // Every ModConfig, of any type, is read from the config folder at boot; Forge reads server
        // configs per world, from its serverconfig folder, when the server starts.
        for (ModContainer m : ModLoader.get().getMods()) for (ModConfig cfg : m.getConfigs())
            try { cfg.load(Paths.get("config")); System.out.println("[Forge] Loaded config config/" + cfg.getFileName()); } catch (IOException e) { throw new UncheckedIOException(e); }
        FMLCommonSetupEvent common = new FMLCommonSetupEvent(); ModLoader.get().postEvent(common); common.runEnqueuedWork();
        FMLClientSetupEvent client = new FMLClientSetupEvent(); ModLoader.get().postEvent(client); client.runEnqueuedWork();
        Map<String, List<String>> reg = new TreeMap<>();
        vanilla.forEach((r, keys) -> r.getKeys().stream().filter(k -> !keys.contains(k)).forEach(k -> reg.computeIfAbsent(k.m_135827_() + " " + r.getRegistryName().m_135815_(), x -> new ArrayList<>()).add(k.toString())));
        reg.forEach((k, v) -> System.out.println("[Forge] " + k.split(" ")[0] + ": " + v.size() + " " + k.split(" ")[1] + (v.size() == 1 ? "" : "s") + ": " + String.join(", ", v)));
        for (SimpleChannel ch : NetworkRegistry.channels()) System.out.println("[Forge] channel " + ch.getName() + ": " + ch.messageNames().size() + " packets: " + String.join(", ", ch.messageNames()));
        MinecraftServer server = new MinecraftServer();
        server.lootTables().addedPools.forEach((t, pools) -> System.out.println("[Forge] loot table " + t + " +pools " + pools));
        Set<String> before = new HashSet<>();
        server.m_129892_().m_82094_().getRoot().getChildren().forEach(n -> before.add(n.getName()));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        List<String> added = new ArrayList<>();
        server.m_129892_().m_82094_().getRoot().getChildren().forEach(n -> { if (!before.contains(n.getName())) added.add("/" + n.getName()); });
        System.out.println("[Forge] commands: " + added.size() + ": " + String.join(", ", added));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(server.m_129783_()));
        // Vanilla offline mode hashes "OfflinePlayer:" plus the name; this UUID comes from the
        // bare name, so it differs from the offline UUID of "Player".
        ServerPlayer p = server.addPlayer(new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"), 4);
        SimpleChannel.clientPlayer = p;
        System.out.println("[Server] Player joined the game (operator) at " + p.m_20183_());
        instance = new Launcher(server, p);
        instance.tick();
        return instance;
    }
    private static List<Class<?>> scanModClasses() {
        List<Class<?>> out = new ArrayList<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set<Path> roots = new LinkedHashSet<>();
            // Only file URLs are followed, so classes inside jars are never scanned; mods.toml is
            // used only for its location, a root two folders up, and is not parsed as Forge parses
            // it.
            for (URL u : Collections.list(cl.getResources("META-INF/mods.toml"))) if (u.getProtocol().equals("file")) roots.add(Paths.get(u.toURI()).getParent().getParent());
            Path self = Paths.get(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (URL u : Collections.list(cl.getResources(""))) if (u.getProtocol().equals("file")) { Path r = Paths.get(u.toURI()); if (!r.equals(self)) roots.add(r); }
            // With no trailing semicolon the prefix also matches the Mod$EventBusSubscriber
            // descriptor, so this byte test is just a filter and the annotation check below
            // decides; Forge reads the annotations from its own class scan data instead.
            byte[] mark = "Lnet/minecraftforge/fml/common/Mod".getBytes();
            for (Path root : roots) try (var files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    if (!f.toString().endsWith(".class") || !contains(Files.readAllBytes(f), mark)) continue;
                    String name = root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    Class<?> c = Class.forName(name, false, cl);
                    if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) out.add(c);
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) { throw new IllegalStateException(e); }
        return out;
    }
    private static boolean contains(byte[] a, byte[] b) { outer: for (int i = 0; i <= a.length - b.length; i++) { for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer; return true; } return false; }
    /**
     * Client and server share one thread here, stepping in a fixed order: deliverToServer on every
     * channel, server tick, respawn check, client tick, then deliverToClient; in Minecraft they
     * run on separate threads.
     */
    public void tick() {
        NetworkRegistry.channels().forEach(SimpleChannel::deliverToServer);
        server.tickServer();
        checkRespawn();
        mc.standInTick();
        NetworkRegistry.channels().forEach(SimpleChannel::deliverToClient);
    }
    /**
     * A dead player is respawned at once, with no death screen; vanilla waits for the client to
     * request the respawn.
     */
    private void checkRespawn() {
        if (player.m_6084_()) return;
        System.out.println("[Server] " + player.m_6302_() + " died; respawning");
        player = server.respawn(player);
        SimpleChannel.clientPlayer = player;
    }
    public String run(String line) {
        PrintStream old = System.out; ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() { public void write(int b) { buf.write(b); old.write(b); } public void write(byte[] b, int o, int n) { buf.write(b, o, n); old.write(b, o, n); } }, true));
        try { runLine(line); }
        catch (RuntimeException e) { System.out.println("Error: " + e); }
        finally { System.out.flush(); System.setOut(old); }
        return buf.toString();
    }
    private void runLine(String raw) {
        String line = raw.trim();
        if (line.isEmpty()) return;
        String[] w = line.split("\\s+"); String[] args = Arrays.copyOfRange(w, 1, w.length);
        if (line.startsWith("/")) { server.m_129892_().performPrefixedCommand(server.createCommandSourceStack(player), line.substring(1)); checkRespawn(); return; }
        switch (w[0]) {
            case "tick" -> { int n = args.length > 0 ? Integer.parseInt(args[0]) : 1; for (int i = 0; i < n; i++) tick(); }
            case "attack" -> {
                if (args.length < 1) { System.out.println("Usage: attack <entity id>"); return; }
                Entity t = level().m_6815_(Integer.parseInt(args[0]));
                if (t == null) { System.out.println("No entity with id " + args[0]); return; }
                if (!mc.standInInput("attack", args)) { player.m_21205_().m_41720_().onEntitySwing(player.m_21205_(), player); player.attack(t); }
                checkRespawn();
            }
            case "use" -> {
                int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1;
                if (mc.standInInput("use", args)) return;
                for (int i = 0; i < ticks; i++) {
                    if (!player.m_6117_() && i % 4 == 0) useItem();
                    tick();
                }
                player.m_21253_();
            }
            case "sneak" -> { if (args.length < 1) { System.out.println("Usage: sneak on|off"); return; } if (!mc.standInInput("sneak", args)) player.m_20260_(args[0].equals("on")); }
            case "look" -> {
                if (args.length < 2) { System.out.println("Usage: look <yaw> <pitch>"); return; }
                if (!mc.standInInput("look", args)) { player.m_146922_(Float.parseFloat(args[0])); player.m_146926_(Float.parseFloat(args[1])); }
            }
            case "status" -> status();
            case "swap" -> { ItemStack off = player.m_21206_(); player.m_21008_(InteractionHand.OFF_HAND, player.m_21205_()); player.m_21008_(InteractionHand.MAIN_HAND, off); player.m_5810_(); hands(); }
            case "slot" -> {
                if (args.length < 1 || !args[0].matches("[1-9]")) { System.out.println("Usage: slot <1-9>"); return; }
                player.m_5810_(); player.selected = Integer.parseInt(args[0]) - 1; hands();
            }
            case "anvil" -> anvil();
            case "chest" -> {
                if (args.length < 1) { System.out.println("Usage: chest <loot table id>"); return; }
                LootTable t = server.lootTables().get(new ResourceLocation(args[0]));
                if (t == null) { System.out.println("No loot table " + args[0]); return; }
                List<ItemStack> loot = t.roll(level(), false, 0);
                System.out.println("Chest " + args[0] + ": " + (loot.isEmpty() ? "empty" : loot.stream().map(String::valueOf).collect(Collectors.joining("; "))));
            }
            case "furnace" -> {
                ItemStack s = player.m_21205_(); int t = s.m_41619_() ? 0 : s.m_41720_().getBurnTime(s, RecipeType.f_44108_);
                System.out.println("Furnace: " + s + (t > 0 ? " burns " + t + " ticks" : " is not a fuel"));
            }
            case "view" -> {
                if (args.length < 1 || !args[0].matches("first|third")) { System.out.println("Usage: view first|third"); return; }
                mc.f_91066_.m_92157_(args[0].equals("first") ? CameraType.FIRST_PERSON : CameraType.THIRD_PERSON_BACK);
                System.out.println("View: " + args[0] + " person");
            }
            case "tooltip" -> {
                ItemStack s = mc.f_91074_.m_21205_();
                if (s.m_41619_()) { System.out.println("Nothing in the client player's main hand"); return; }
                List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(s.m_41720_().m_5524_())));
                s.m_41720_().m_7373_(s, mc.f_91073_, lines, TooltipFlag.f_256752_);
                // Each enchantment shows its translated name and an Arabic level; vanilla prints
                // Roman numerals and omits the level when an enchantment's only level is 1.
                s.enchantments().forEach((e, lv) -> lines.add(Component.m_237113_(Component.m_237115_(e.m_44704_()).getString() + " " + lv)));
                lines.forEach(c -> System.out.println("  " + ChatFormatting.stripFormatting(c.getString())));
            }
            case "tab" -> {
                String in = raw.stripLeading().substring(3).stripLeading();
                var d = server.m_129892_().m_82094_();
                List<String> l = d.getCompletionSuggestions(d.parse(in.startsWith("/") ? in.substring(1) : in, server.createCommandSourceStack(player))).join().getList().stream().map(Suggestion::getText).toList();
                System.out.println(l.isEmpty() ? "No completions" : String.join(", ", l));
            }
            default -> System.out.println("Unknown console word '" + w[0] + "'. Use /command, tick N, attack <id>, use [ticks], sneak on|off, look <yaw> <pitch>, swap, slot <1-9>, anvil, chest <loot table>, furnace, view first|third, tooltip, tab <command>, status");
        }
    }
    private void hands() { System.out.println("Main hand: " + player.m_21205_() + "; off hand: " + player.m_21206_()); }
    private void anvil() {
        // Vanilla's anvil also charges prior-work penalties and renaming and merges enchantments;
        // this models only event output and the two repair kinds below.
        ItemStack left = player.m_21205_(), right = player.m_21206_(), out = ItemStack.f_41583_; long cost = 0; int material = 0;
        AnvilUpdateEvent ev = new AnvilUpdateEvent(left, right, "", 0, player);
        if (left.m_41619_() || right.m_41619_() || MinecraftForge.EVENT_BUS.post(ev)) out = ItemStack.f_41583_;
        else if (!ev.getOutput().m_41619_()) { out = ev.getOutput(); cost = ev.getCost(); material = ev.getMaterialCost(); }
        else if (left.m_41763_() && left.m_41773_() > 0 && left.m_41720_().m_6832_(left, right)) {
            out = left.m_41777_();
            // For max 100 and damage 30 with three units, damage goes 30 to 5 to 0 and the loop
            // stops after two, so cost is 2.
            for (; material < right.m_41613_() && out.m_41773_() > 0; material++) out.m_41721_(out.m_41773_() - Math.min(out.m_41773_(), out.m_41776_() / 4));
            cost = material;
        } else if (left.m_41763_() && right.m_41720_() == left.m_41720_() && left.m_41773_() > 0) {
            int max = left.m_41776_(); out = left.m_41777_(); cost = 2;
            // Cost is fixed at 2 with no enchantment merge; for max 100 and damages 60 and 70 the
            // result damage is max(0, 100-40-30-12) = 18.
            out.m_41721_(Math.max(0, max - (max - left.m_41773_()) - (max - right.m_41773_()) - max * 12 / 100));
        }
        System.out.println("Anvil: " + left + " + " + right + " -> " + (out.m_41619_() ? "no result" : out + " for " + cost + " levels"));
        if (out.m_41619_()) return;
        boolean creative = player.m_150110_().f_35937_;
        if (cost >= 40 && !creative) { System.out.println("Too Expensive!"); return; }
        if (cost <= 0 || !creative && player.f_36078_ < cost) { System.out.println("Cannot take it: " + player.f_36078_ + " levels"); return; }
        if (!creative) player.m_6749_((int) -cost);
        player.m_21008_(InteractionHand.MAIN_HAND, out);
        if (material > 0) right.m_41774_(material); else player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        hands();
    }
    private void useItem() {
        for (InteractionHand h : InteractionHand.values()) {
            ItemStack s = player.m_21120_(h);
            if (s.m_41619_()) continue;
            InteractionResultHolder<ItemStack> r = s.m_41720_().m_7203_(level(), player, h);
            if (r.m_19095_() != s) player.m_21008_(h, r.m_19095_());
            if (r.m_19089_() != net.minecraft.world.InteractionResult.PASS) return;
        }
    }
    private static String data(Entity e) {
        StringBuilder b = new StringBuilder();
        e.capabilities().forEach((k, p) -> {
            if (!(p instanceof INBTSerializable<?> s) || !(s.serializeNBT() instanceof net.minecraft.nbt.CompoundTag t)) return;
            for (String key : t.m_128431_()) if (t.m_128461_(key).length() > 0) b.append(" ").append(key).append("=").append(t.m_128461_(key));
        });
        return b.toString();
    }
    private void status() {
        ServerPlayer p = player;
        System.out.printf(Locale.ROOT, "Player id=%d pos=(%.1f, %.1f, %.1f) look=(%.0f, %.0f) health=%.1f/%.1f absorption=%.1f food=%d xp=%d sneaking=%s using=%s%s%n", p.m_19879_(), p.m_20185_(), p.m_20186_(), p.m_20189_(),
            p.m_146908_(), p.m_146909_(), p.m_21223_(), p.m_21233_(), p.m_6103_(), p.m_36324_().m_38702_(), p.f_36079_, p.m_6144_(), p.m_6117_(), data(p));
        System.out.println("  main hand: " + p.m_21205_() + "; off hand: " + p.m_21206_());
        for (EquipmentSlot s : EquipmentSlot.values()) if (s.m_20743_() == EquipmentSlot.Type.ARMOR && !p.m_6844_(s).m_41619_()) System.out.println("  " + s.name().toLowerCase() + ": " + p.m_6844_(s));
        for (MobEffectInstance i : p.m_21220_()) System.out.println("  effect " + i);
        for (Entity e : level().entities()) {
            if (e == p || e.m_20280_(p) > 64 * 64) continue;
            String hp = e instanceof LivingEntity le ? String.format(Locale.ROOT, " health=%.1f/%.1f", le.m_21223_(), le.m_21233_()) + (le.m_21205_().m_41619_() ? "" : " holding=" + le.m_21205_()) + (le.m_21220_().isEmpty() ? "" : " effects=" + le.m_21220_()) : e instanceof ItemEntity ie ? " item=" + ie.m_32055_() : "";
            System.out.printf(Locale.ROOT, "  entity id=%d %s pos=(%.1f, %.1f, %.1f)%s%s%n", e.m_19879_(), ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()), e.m_20185_(), e.m_20186_(), e.m_20189_(), hp, data(e));
        }
        List<String> drawn = mc.standInDrawn();
        System.out.println("  HUD drew: " + (drawn.isEmpty() ? "nothing" : String.join(" | ", drawn)));
    }
}
