// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.command;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.*;
import net.minecraft.world.World;
public interface ICommandSender {
    String func_70005_c_();
    default ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }
    void func_145747_a(ITextComponent msg);
    boolean func_70003_b(int level, String command);
    World func_130014_f_();
    BlockPos func_180425_c();
    MinecraftServer func_184102_h();
}
