// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.*;
import net.minecraft.world.WorldServer;
public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;
    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) { super(world, profile); field_71133_b = server; }
    public void func_71033_a(net.minecraft.world.GameType t) { t.func_77147_a(field_71075_bZ); }
    /**
     * Prints to standard output instead of sending a chat packet.
     */
    @Override public void func_145747_a(ITextComponent msg) { System.out.println("[Chat] " + TextFormatting.func_110646_a(msg.func_150254_d())); }
    /**
     * Ignores op permission levels; Minecraft compares them.
     */
    @Override public boolean func_70003_b(int level, String command) { return field_71133_b.func_184103_al().func_152596_g(func_146103_bH()) || level <= 0; }
    @Override public MinecraftServer func_184102_h() { return field_71133_b; }
    @Override protected void func_70609_aI() { if (++field_70725_aQ == 20) field_71133_b.func_184103_al().func_72368_a(this, 0, false); }
}
