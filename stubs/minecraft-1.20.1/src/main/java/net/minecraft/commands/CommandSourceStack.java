// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.commands;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import java.util.function.Supplier;
public class CommandSourceStack {
    private final MinecraftServer server; private final ServerLevel level; private final Entity entity; private final Vec3 position; private final int permission;
    public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, int permission) { this.server = server; this.level = level; this.entity = entity; this.position = position; this.permission = permission; }
    public boolean m_6761_(int level) { return permission >= level; }
    /**
     * Failures are stored and printed as plain text, without Minecraft's red styling.
     */
    public void m_81352_(Component c) { System.out.println(ChatFormatting.stripFormatting(c.getString())); if (entity instanceof ServerPlayer p) p.chat.add(ChatFormatting.stripFormatting(c.getString())); }
    /**
     * The broadcast flag is ignored; Minecraft also relays broadcast results to other operators.
     */
    public void m_288197_(Supplier<Component> c, boolean broadcast) { if (entity instanceof ServerPlayer p) p.m_213846_(c.get()); else System.out.println(ChatFormatting.stripFormatting(c.get().getString())); }
    public ServerLevel m_81372_() { return level; }
    public Vec3 m_81371_() { return position; }
    public MinecraftServer m_81377_() { return server; }
    public Entity m_81373_() { return entity; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
}
