// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
@FunctionalInterface
public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }
