// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.suggestion;
import java.util.*;
import java.util.concurrent.CompletableFuture;
public class SuggestionsBuilder {
    private final String input; private final int start; private final List<Suggestion> result = new ArrayList<>();
    public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }
    public String getInput() { return input; }
    public int getStart() { return start; }
    public String getRemaining() { return input.substring(start); }
    public SuggestionsBuilder suggest(String text) { if (!text.equals(getRemaining())) result.add(new Suggestion(start, text)); return this; }
    /**
     * Keeps order and duplicates; brigadier's result is deduplicated and sorted.
     */
    public Suggestions build() { return new Suggestions(result); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
