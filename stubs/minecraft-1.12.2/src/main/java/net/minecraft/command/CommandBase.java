// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.command;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
/**
 * Number errors carry English text with %s slots instead of the real class's translation keys, and
 * the command manager formats that text directly.
 */
public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }
    @Override public List<String> func_71514_a() { return Collections.emptyList(); }
    @Override public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }
    @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos) { return Collections.emptyList(); }
    public static int func_175755_a(String s) throws NumberInvalidException { try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new NumberInvalidException("'%s' is not a valid number", s); } }
    public static int func_175764_a(String s, int min, int max) throws NumberInvalidException {
        int v = func_175755_a(s);
        if (v < min) throw new NumberInvalidException("The number you have entered (%s) is too small, it must be at least %s", v, min);
        if (v > max) throw new NumberInvalidException("The number you have entered (%s) is too big, it must be at most %s", v, max);
        return v;
    }
    public static List<String> func_71530_a(String[] args, String... possibilities) { return func_175762_a(args, Arrays.asList(possibilities)); }
    public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
        String last = args[args.length - 1]; List<String> out = new ArrayList<>();
        for (Object o : possibilities) {
            String s = o instanceof ResourceLocation ? o.toString() : String.valueOf(o);
            if (s.regionMatches(true, 0, last, 0, last.length()) || (o instanceof ResourceLocation && ((ResourceLocation) o).func_110623_a().regionMatches(true, 0, last, 0, last.length()))) out.add(s);
        }
        return out;
    }
    @Override public int compareTo(ICommand o) { return func_71517_b().compareTo(o.func_71517_b()); }
}
