// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.function.Predicate;
public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final String name; private final ArgumentType<T> type; private final SuggestionProvider<S> suggestions;
    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
        super(command, requirement); this.name = name; this.type = type; this.suggestions = suggestions;
    }
    public String getName() { return name; }
    public ArgumentType<T> getType() { return type; }
    public SuggestionProvider<S> getCustomSuggestions() { return suggestions; }
    /**
     * Returns the value; brigadier's parse returns nothing and stores it in a context builder.
     */
    public Object parse(StringReader r) throws CommandSyntaxException { return type.parse(r); }
}
