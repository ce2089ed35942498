// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.*;
public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    private final boolean single, playersOnly;
    private EntityArgument(boolean single, boolean playersOnly) { this.single = single; this.playersOnly = playersOnly; }
    public static EntityArgument m_91466_() { return new EntityArgument(true, true); }
    public static EntityArgument entities() { return new EntityArgument(false, false); }
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        List<Entity> l = ctx.getArgument(name, Selector.class).find(ctx.getSource());
        if (l.isEmpty() || !(l.get(0) instanceof ServerPlayer p)) throw new CommandSyntaxException("No player was found");
        return p;
    }
    public static List<Entity> getEntities(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        List<Entity> l = ctx.getArgument(name, Selector.class).find(ctx.getSource());
        if (l.isEmpty()) throw new CommandSyntaxException("No entity was found");
        return l;
    }
    public Selector parse(StringReader r) throws CommandSyntaxException {
        // Reads up to the next space, so bracketed arguments containing spaces break; Minecraft
        // parses the full selector syntax.
        String s = r.readWhile(c -> c != ' ');
        if (s.isEmpty()) throw new CommandSyntaxException("Expected entity");
        if (playersOnly && s.startsWith("@e")) throw new CommandSyntaxException("Only players may be affected by this command, but the provided selector includes entities");
        if (single && s.startsWith("@a")) throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
        return new Selector(s);
    }
    public record Selector(String text) {
        public List<Entity> find(CommandSourceStack src) {
            List<Entity> out = new ArrayList<>();
            List<ServerPlayer> players = src.m_81377_().m_6846_().m_11314_();
            switch (text.length() >= 2 ? text.substring(0, 2) : text) {
                case "@s" -> { if (src.m_81373_() != null) out.add(src.m_81373_()); }
                // @p takes the first listed player, not the player nearest the source as in
                // Minecraft.
                case "@p", "@a" -> out.addAll(text.startsWith("@p") ? players.subList(0, Math.min(1, players.size())) : players);
                case "@e" -> {
                    // Only a lone type= argument filters; any other bracketed argument is ignored
                    // and all entities match.
                    String type = text.startsWith("@e[type=") ? text.substring(8, text.length() - 1) : null;
                    for (Entity e : src.m_81372_().entities()) if (type == null || new ResourceLocation(type).equals(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()))) out.add(e);
                }
                default -> { ServerPlayer p = src.m_81377_().m_6846_().getPlayerByName(text); if (p != null) out.add(p); }
            }
            return out;
        }
    }
}
