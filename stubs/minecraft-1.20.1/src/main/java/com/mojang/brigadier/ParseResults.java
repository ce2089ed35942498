// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;
public class ParseResults<S> {
    final S source; final String input; final Map<String, Object> args; final List<CommandNode<S>> nodes; final int end; final CommandSyntaxException error;
    ParseResults(S source, String input, Map<String, Object> args, List<CommandNode<S>> nodes, int end, CommandSyntaxException error) {
        this.source = source; this.input = input; this.args = args; this.nodes = nodes; this.end = end; this.error = error;
    }
    public String getInput() { return input; }
}
