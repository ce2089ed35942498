// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;
import java.util.function.Predicate;
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    protected final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    protected Command<S> command; protected Predicate<S> requirement = s -> true;
    protected abstract T getThis();
    /**
     * Child builds wait until build(); brigadier builds the child when then() is called.
     */
    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
    public Command<S> getCommand() { return command; }
    public abstract CommandNode<S> build();
    protected <N extends CommandNode<S>> N addChildren(N node) { for (ArgumentBuilder<S, ?> a : arguments) node.addChild(a.build()); return node; }
}
