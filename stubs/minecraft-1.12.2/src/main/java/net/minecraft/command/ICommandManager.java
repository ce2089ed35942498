// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.command;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.util.math.BlockPos;
public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String raw);
    List<String> func_180524_a(ICommandSender sender, String input, @Nullable BlockPos pos);
}
