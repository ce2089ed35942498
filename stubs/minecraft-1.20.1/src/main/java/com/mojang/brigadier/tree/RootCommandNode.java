// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.StringReader;
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }
    public String getName() { return ""; }
    public Object parse(StringReader reader) { return null; }
}
