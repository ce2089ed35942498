// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.server.level;
import com.mojang.authlib.GameProfile;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.Player;
import java.util.*;
public class ServerPlayer extends Player {
    private final MinecraftServer server; private final PlayerAdvancements advancements; public final List<String> chat = new ArrayList<>();
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, new net.minecraft.core.BlockPos(0, 0, 0), 0, profile); this.server = server; advancements = server.m_6846_().m_11296_(server, this);
    }
    public PlayerAdvancements m_8960_() { return advancements; }
    /**
     * Messages are kept in the chat list and printed to stdout here, whereas Minecraft sends them
     * to the client.
     */
    public void m_213846_(Component c) { String s = ChatFormatting.stripFormatting(c.getString()); chat.add(s); System.out.println(s); }
    public void m_5661_(Component c, boolean actionBar) { if (actionBar) System.out.println("[action bar] " + ChatFormatting.stripFormatting(c.getString())); else m_213846_(c); }
    public MinecraftServer getServer() { return server; }
}
