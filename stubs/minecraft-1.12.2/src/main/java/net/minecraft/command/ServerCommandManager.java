// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.command;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.*;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
/**
 * Registers only eight simplified commands, where the real manager has the full vanilla set;
 * replies are fixed English text sent only to the sender, not translated messages, and a run
 * returns 1 or 0 rather than a count of targets.
 */
public class ServerCommandManager implements ICommandManager {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new TreeMap<>();
    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
        for (ICommand c : new ICommand[]{new Summon(), new Give(), new Enchant(), new Effect(), new Kill(), new GameMode(), new SetBlock(), new ReplaceItem()}) func_71560_a(c);
    }
    public ICommand func_71560_a(ICommand c) { commands.put(c.func_71517_b(), c); for (String a : c.func_71514_a()) commands.putIfAbsent(a, c); return c; }
    public Map<String, ICommand> func_71555_a() { return commands; }
    @Override public int func_71556_a(ICommandSender sender, String raw) {
        String[] parts = raw.trim().replaceFirst("^/", "").split(" +");
        ICommand c = commands.get(parts[0].toLowerCase());
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        if (c == null) { err(sender, "Unknown command. Try /help for a list of commands"); return 0; }
        if (!c.func_184882_a(server, sender)) { err(sender, "You do not have permission to use this command."); return 0; }
        // Runtime exceptions from a command escape here, where the real handler catches them and
        // reports a generic error.
        try { c.func_184881_a(server, sender, args); return 1; }
        catch (WrongUsageException e) { err(sender, "Usage: " + String.format(e.getMessage(), e.func_74844_a())); }
        catch (CommandException e) { err(sender, String.format(e.getMessage(), e.func_74844_a())); }
        return 0;
    }
    private static void err(ICommandSender s, String m) { s.func_145747_a(new TextComponentString(TextFormatting.RED + m)); }
    @Override public List<String> func_180524_a(ICommandSender sender, String input, @Nullable BlockPos pos) {
        String[] parts = input.replaceFirst("^/", "").split(" ", -1);
        if (parts.length == 1) { List<String> l = new ArrayList<>(); for (Map.Entry<String, ICommand> e : commands.entrySet()) if (e.getKey().startsWith(parts[0]) && e.getValue().func_184882_a(server, sender)) l.add(e.getKey()); return l; }
        ICommand c = commands.get(parts[0]);
        if (c == null || !c.func_184882_a(server, sender)) return Collections.emptyList();
        return c.func_184883_a(server, sender, Arrays.copyOfRange(parts, 1, parts.length), pos);
    }
    static List<Entity> targets(MinecraftServer server, ICommandSender sender, String s) throws CommandException {
        List<Entity> out = new ArrayList<>();
        List<Entity> all = server.func_71218_a(0).field_72996_f;
        if (s.equals("@s") || s.equals("@p")) { if (sender instanceof Entity) out.add((Entity) sender); else out.addAll(server.func_184103_al().func_181057_v()); }
        else if (s.equals("@a")) out.addAll(server.func_184103_al().func_181057_v());
        else if (s.startsWith("@e")) { String type = s.startsWith("@e[type=") ? s.substring(8, s.length() - 1) : null; for (Entity e : all) if (!e.field_70128_L && (type == null || new ResourceLocation(type).equals(EntityList.func_191301_a(e)))) out.add(e); }
        else if (s.matches("\\d+")) { Entity e = server.func_71218_a(0).func_73045_a(Integer.parseInt(s)); if (e != null) out.add(e); }
        else { EntityPlayerMP p = server.func_184103_al().func_152612_a(s); if (p != null) out.add(p); }
        if (out.isEmpty()) throw new CommandException("That player cannot be found");
        return out;
    }
    static EntityPlayerMP player(MinecraftServer server, ICommandSender sender, String s) throws CommandException {
        for (Entity e : targets(server, sender, s)) if (e instanceof EntityPlayerMP) return (EntityPlayerMP) e;
        throw new CommandException("That player cannot be found");
    }
    static double coord(double base, String s) throws CommandException {
        try { return s.startsWith("~") ? base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s); }
        catch (NumberFormatException e) { throw new NumberInvalidException("'%s' is not a valid number", s); }
    }
    static void ok(ICommandSender s, String m) { s.func_145747_a(new TextComponentString(m)); }
    static class Summon extends CommandBase {
        @Override public String func_71517_b() { return "summon"; }
        @Override public String func_71518_a(ICommandSender s) { return "/summon <entity_name> [x] [y] [z]"; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            if (a.length < 1) throw new WrongUsageException(func_71518_a(sender));
            BlockPos p = sender.func_180425_c();
            // Without all three coordinates the entity goes to the centre of the sender's block,
            // where the real command uses the sender's exact position; no entity tag is read.
            double x = a.length > 3 ? coord(p.func_177958_n() + 0.5, a[1]) : p.func_177958_n() + 0.5, y = a.length > 3 ? coord(p.func_177956_o(), a[2]) : p.func_177956_o(), z = a.length > 3 ? coord(p.func_177952_p() + 0.5, a[3]) : p.func_177952_p() + 0.5;
            Entity e = EntityList.func_188429_b(new ResourceLocation(a[0]), sender.func_130014_f_());
            if (e == null) throw new CommandException("Unable to summon object");
            e.func_70012_b(x, y, z, e.field_70170_p.field_73012_v.nextFloat() * 360F, 0);
            if (!sender.func_130014_f_().func_72838_d(e)) throw new CommandException("Unable to summon object");
            ok(sender, "Object successfully summoned (id " + e.func_145782_y() + ")");
        }
        @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] a, BlockPos pos) { return a.length == 1 ? func_175762_a(a, EntityList.func_180124_b()) : Collections.emptyList(); }
    }
    static class Give extends CommandBase {
        @Override public String func_71517_b() { return "give"; }
        @Override public String func_71518_a(ICommandSender s) { return "/give <player> <item> [amount] [data]"; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            if (a.length < 2) throw new WrongUsageException(func_71518_a(sender));
            EntityPlayerMP p = player(server, sender, a[0]);
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1]));
            if (item == null) throw new CommandException("There is no such item with name %s", a[1]);
            int n = a.length > 2 ? func_175764_a(a[2], 1, item.getItemStackLimit(ItemStack.field_190927_a)) : 1;
            ItemStack s = new ItemStack(item, n, a.length > 3 ? func_175755_a(a[3]) : 0);
            String desc = s.func_82833_r();
            if (!p.field_71071_by.func_70441_a(s) || !s.func_190926_b()) { net.minecraft.entity.item.EntityItem ei = new net.minecraft.entity.item.EntityItem(p.field_70170_p, p.field_70165_t, p.field_70163_u, p.field_70161_v, s); ei.func_174868_q(); p.field_70170_p.func_72838_d(ei); }
            ok(sender, "Given [" + desc + "] * " + n + " to " + p.func_70005_c_());
        }
        @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] a, BlockPos pos) { return a.length == 2 ? func_175762_a(a, ForgeRegistries.ITEMS.getKeys()) : Collections.emptyList(); }
    }
    static class Enchant extends CommandBase {
        @Override public String func_71517_b() { return "enchant"; }
        @Override public String func_71518_a(ICommandSender s) { return "/enchant <player> <enchantment ID> [level]"; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            if (a.length < 2) throw new WrongUsageException(func_71518_a(sender));
            EntityPlayerMP p = player(server, sender, a[0]);
            // Only registry names are looked up, where the real command also accepts numeric IDs.
            Enchantment e = Enchantment.func_180305_b(a[1]);
            if (e == null) throw new CommandException("There is no such enchantment with ID %s", a[1]);
            int lvl = a.length > 2 ? func_175764_a(a[2], 1, e.func_77325_b()) : 1;
            ItemStack s = p.func_184614_ca();
            if (s.func_190926_b()) throw new CommandException("The target doesn't hold an item");
            if (!e.func_92089_a(s)) throw new CommandException("%s cannot support that enchantment", s.func_82833_r());
            for (Enchantment o : s.standInEnchantments().keySet()) if (!e.func_191560_c(o)) throw new CommandException("%s can't be combined with %s", e.getRegistryName(), o.getRegistryName());
            s.func_77966_a(e, lvl);
            ok(sender, "Enchanting succeeded");
        }
        @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] a, BlockPos pos) { return a.length == 2 ? func_175762_a(a, ForgeRegistries.ENCHANTMENTS.getKeys()) : Collections.emptyList(); }
    }
    static class Effect extends CommandBase {
        @Override public String func_71517_b() { return "effect"; }
        @Override public String func_71518_a(ICommandSender s) { return "/effect <player> <effect> [seconds] [amplifier] or /effect <player> clear"; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            if (a.length < 2) throw new WrongUsageException(func_71518_a(sender));
            for (Entity t : targets(server, sender, a[0])) {
                if (!(t instanceof EntityLivingBase)) continue;
                EntityLivingBase l = (EntityLivingBase) t;
                if (a[1].equals("clear")) { l.func_70674_bp(); ok(sender, "Took all effects from " + l.func_70005_c_()); continue; }
                Potion p = Potion.func_180142_b(a[1]);
                if (p == null) throw new CommandException("There is no such mob effect with ID %s", a[1]);
                // With no seconds given, an instant effect gets 30 ticks here, where the real
                // command gives it one tick.
                int sec = a.length > 2 ? func_175764_a(a[2], 0, 1000000) : 30, amp = a.length > 3 ? func_175764_a(a[3], 0, 255) : 0;
                if (sec == 0) { l.func_184589_d(p); ok(sender, "Took " + p.getRegistryName() + " from " + l.func_70005_c_()); continue; }
                l.func_70690_d(new PotionEffect(p, p.func_76403_b() ? sec : sec * 20, amp));
                ok(sender, "Given " + p.getRegistryName() + " (amplifier " + amp + ") to " + l.func_70005_c_() + " for " + sec + " seconds");
            }
        }
        @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] a, BlockPos pos) { return a.length == 2 ? func_175762_a(a, ForgeRegistries.POTIONS.getKeys()) : Collections.emptyList(); }
    }
    static class Kill extends CommandBase {
        @Override public String func_71517_b() { return "kill"; }
        @Override public String func_71518_a(ICommandSender s) { return "/kill [target]"; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            // With no argument and a sender that is no entity, nothing is killed or reported,
            // where the real command fails with an error.
            List<Entity> l = a.length == 0 ? (sender instanceof Entity ? Collections.singletonList((Entity) sender) : Collections.emptyList()) : targets(server, sender, a[0]);
            for (Entity e : l) { if (e instanceof EntityLivingBase) e.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE); else e.func_70106_y(); ok(sender, "Killed " + e.func_70005_c_()); }
        }
    }
    static class GameMode extends CommandBase {
        @Override public String func_71517_b() { return "gamemode"; }
        @Override public String func_71518_a(ICommandSender s) { return "/gamemode <mode> [player]"; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            if (a.length < 1) throw new WrongUsageException(func_71518_a(sender));
            GameType t = null;
            for (GameType g : GameType.values()) if (a[0].equalsIgnoreCase(g.func_77149_b()) || a[0].equalsIgnoreCase(g.func_77149_b().substring(0, g == GameType.SPECTATOR ? 2 : 1))) t = g;
            if (t == null) t = GameType.values()[func_175764_a(a[0], 0, GameType.values().length - 1)];
            EntityPlayerMP p = a.length > 1 ? player(server, sender, a[1]) : player(server, sender, "@s");
            p.func_71033_a(t);
            String mode = Character.toUpperCase(t.func_77149_b().charAt(0)) + t.func_77149_b().substring(1) + " Mode";
            ok(sender, p == sender ? "Your game mode has been updated to " + mode : "Set " + p.func_70005_c_() + "'s game mode to " + mode);
        }
        @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] a, BlockPos pos) { return a.length == 1 ? func_71530_a(a, "survival", "creative", "adventure", "spectator") : Collections.emptyList(); }
    }
    static class SetBlock extends CommandBase {
        @Override public String func_71517_b() { return "setblock"; }
        @Override public String func_71518_a(ICommandSender s) { return "/setblock <x> <y> <z> <block> [dataValue] [oldBlockHandling] [dataTag]"; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            if (a.length < 4) throw new WrongUsageException(func_71518_a(sender));
            BlockPos p = sender.func_180425_c(), at = new BlockPos(coord(p.func_177958_n(), a[0]), coord(p.func_177956_o(), a[1]), coord(p.func_177952_p(), a[2]));
            // Arguments after the block name are ignored, so data value, old-block handling and
            // tag do nothing, unlike the real command.
            Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[3]));
            if (b == null) throw new CommandException("There is no such block with name %s", a[3]);
            if (sender.func_130014_f_().func_180495_p(at).func_177230_c() == b) throw new CommandException("The block couldn't be placed");
            sender.func_130014_f_().func_175656_a(at, b.func_176223_P());
            ok(sender, "Block placed");
        }
        @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] a, BlockPos pos) { return a.length == 4 ? func_175762_a(a, ForgeRegistries.BLOCKS.getKeys()) : Collections.emptyList(); }
    }
    static class ReplaceItem extends CommandBase {
        /**
         * Only six equipment slots are accepted, where the real command also takes hotbar and
         * inventory slots; the list follows the EntityEquipmentSlot constant order, which the
         * index lookup needs.
         */
        private static final String[] SLOTS = {"slot.weapon.mainhand", "slot.weapon.offhand", "slot.armor.feet", "slot.armor.legs", "slot.armor.chest", "slot.armor.head"};
        @Override public String func_71517_b() { return "replaceitem"; }
        @Override public String func_71518_a(ICommandSender s) { return "/replaceitem <entity|block> ..."; }
        @Override public int func_82362_a() { return 2; }
        @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] a) throws CommandException {
            // The block form always ends in the usage error, while the real command fills
            // container slots.
            if (a.length < 4 || !a[0].equals("entity")) throw new WrongUsageException(a.length > 0 && a[0].equals("entity") ? "/replaceitem entity <selector> <slot> <item> [amount] [data] [dataTag]" : func_71518_a(sender));
            int slot = Arrays.asList(SLOTS).indexOf(a[2]);
            if (slot < 0) throw new CommandException("'%s' is not a valid parameter", a[2]);
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[3]));
            if (item == null) throw new CommandException("There is no such item with name %s", a[3]);
            int n = a.length > 4 ? func_175764_a(a[4], 1, item.getItemStackLimit(ItemStack.field_190927_a)) : 1;
            ItemStack s = new ItemStack(item, n, a.length > 5 ? func_175755_a(a[5]) : 0);
            for (Entity e : targets(server, sender, a[1])) {
                if (!(e instanceof EntityLivingBase)) throw new CommandException("Could not put %s * %s into %s", n, s.func_82833_r(), a[2]);
                ((EntityLivingBase) e).func_184201_a(EntityEquipmentSlot.values()[slot], s.func_77946_l());
                ok(sender, "Replaced the slot " + a[2] + " with " + n + " * " + s.func_82833_r());
            }
        }
        @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] a, BlockPos pos) { return a.length == 1 ? func_71530_a(a, "entity", "block") : a.length == 3 ? func_71530_a(a, SLOTS) : a.length == 4 ? func_175762_a(a, ForgeRegistries.ITEMS.getKeys()) : Collections.emptyList(); }
    }
}
