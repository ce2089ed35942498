// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.*;
import java.util.concurrent.CompletableFuture;
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();
    public RootCommandNode<S> getRoot() { return root; }
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { LiteralCommandNode<S> n = command.build(); root.addChild(n); return n; }
    public ParseResults<S> parse(String input, S source) { return walk(root, input, 0, source, new LinkedHashMap<>(), new ArrayList<>(), true); }
    private ParseResults<S> walk(CommandNode<S> node, String in, int pos, S src, Map<String, Object> args, List<CommandNode<S>> path, boolean full) {
        CommandSyntaxException err = null; ParseResults<S> partial = null;
        List<CommandNode<S>> kids = new ArrayList<>(node.getChildren());
        kids.sort(Comparator.comparingInt(k -> k instanceof LiteralCommandNode ? 0 : 1));
        for (CommandNode<S> k : kids) {
            if (!k.canUse(src)) continue;
            StringReader r = new StringReader(in); r.setCursor(pos);
            Object val;
            try {
                val = k.parse(r);
                if (r.canRead() && r.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) { if (err == null || k instanceof ArgumentCommandNode) err = e; continue; }
            Map<String, Object> a2 = new LinkedHashMap<>(args); if (k instanceof ArgumentCommandNode) a2.put(k.getName(), val);
            List<CommandNode<S>> p2 = new ArrayList<>(path); p2.add(k);
            if (!r.canRead()) {
                if (!full || k.getCommand() != null) return new ParseResults<>(src, in, a2, p2, r.getCursor(), null);
                partial = new ParseResults<>(src, in, a2, p2, r.getCursor(), new CommandSyntaxException("Unknown or incomplete command, see below for error"));
                continue;
            }
            r.skip();
            ParseResults<S> sub = walk(k, in, r.getCursor(), src, a2, p2, full);
            if (sub.error == null) return sub;
            if (partial == null || sub.end > partial.end) partial = sub;
        }
        if (partial != null) return partial;
        return new ParseResults<>(src, in, args, path, pos, err != null ? err : new CommandSyntaxException(path.isEmpty() ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command"));
    }
    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) throw parse.error;
        // Only the last node's command runs; redirects and forks, which real brigadier follows,
        // are not supported here.
        Command<S> cmd = parse.nodes.get(parse.nodes.size() - 1).getCommand();
        return cmd.run(new CommandContext<>(parse.source, parse.args, parse.input));
    }
    /**
     * Completions come from re-parsing the text before the last space and offering the next node's
     * children; real brigadier works from the parsed context at the cursor, so a space inside a
     * quoted argument is handled there but splits the input here.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String in = parse.input; int sp = in.lastIndexOf(' ');
        CommandNode<S> node = root; Map<String, Object> args = new LinkedHashMap<>();
        if (sp >= 0) {
            ParseResults<S> pre = walk(root, in.substring(0, sp), 0, parse.source, new LinkedHashMap<>(), new ArrayList<>(), false);
            if (pre.error != null || pre.nodes.isEmpty()) return Suggestions.empty();
            node = pre.nodes.get(pre.nodes.size() - 1); args = pre.args;
        }
        SuggestionsBuilder b = new SuggestionsBuilder(in, sp + 1);
        CommandContext<S> ctx = new CommandContext<>(parse.source, args, in);
        try {
            for (CommandNode<S> k : node.getChildren()) {
                if (!k.canUse(parse.source)) continue;
                if (k instanceof LiteralCommandNode) { if (k.getName().startsWith(b.getRemaining())) b.suggest(k.getName()); }
                else if (k instanceof ArgumentCommandNode<S, ?> a) {
                    Suggestions s = (a.getCustomSuggestions() != null ? a.getCustomSuggestions().getSuggestions(ctx, new SuggestionsBuilder(in, sp + 1)) : a.getType().listSuggestions(ctx, new SuggestionsBuilder(in, sp + 1))).join();
                    s.getList().forEach(x -> b.suggest(x.getText()));
                }
            }
        } catch (CommandSyntaxException e) { return Suggestions.empty(); }
        return b.buildFuture();
    }
}
