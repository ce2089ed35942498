// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.suggestion;
public class Suggestion {
    private final int start; private final String text;
    public Suggestion(int start, String text) { this.start = start; this.text = text; }
    public int getStart() { return start; }
    public String getText() { return text; }
}
