// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> ctx, String name) { return ctx.getArgument(name, String.class); }
    public String parse(StringReader r) throws CommandSyntaxException {
        String s = r.readUnquotedString();
        // Brigadier's word() returns an empty string here instead of throwing.
        if (s.isEmpty()) throw new CommandSyntaxException("Expected string");
        return s;
    }
}
