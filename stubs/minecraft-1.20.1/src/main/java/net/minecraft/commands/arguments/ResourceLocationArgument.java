// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); }
    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> ctx, String name) { return ctx.getArgument(name, ResourceLocation.class); }
    public ResourceLocation parse(StringReader r) throws CommandSyntaxException {
        // Takes all text up to a space; Minecraft stops at the first character not allowed in an
        // ID.
        String s = r.readWhile(c -> c != ' ');
        ResourceLocation id = ResourceLocation.tryParse(s);
        if (id == null || s.isEmpty()) throw new CommandSyntaxException("Invalid ID: " + s);
        return id;
    }
}
