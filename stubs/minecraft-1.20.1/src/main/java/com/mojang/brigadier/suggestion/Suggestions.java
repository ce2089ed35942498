// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.suggestion;
import java.util.*;
import java.util.concurrent.CompletableFuture;
public class Suggestions {
    private final List<Suggestion> list;
    public Suggestions(List<Suggestion> list) { this.list = list; }
    public List<Suggestion> getList() { return list; }
    public boolean isEmpty() { return list.isEmpty(); }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(new ArrayList<>())); }
}
