// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;
public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(command, requirement); this.literal = literal; }
    public String getName() { return literal; }
    public Object parse(StringReader r) throws CommandSyntaxException {
        // A mismatch leaves the cursor after the word; brigadier's leaves it unmoved.
        String w = r.readWhile(c -> c != ' ');
        if (!w.equals(literal)) throw new CommandSyntaxException("Unknown or incomplete command");
        return w;
    }
}
