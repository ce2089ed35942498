// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class StringReader {
    private final String string; private int cursor;
    public StringReader(String s) { string = s; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int c) { cursor = c; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }
    public static boolean isAllowedInUnquotedString(char c) { return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+'; }
    public String readUnquotedString() { int s = cursor; while (canRead() && isAllowedInUnquotedString(peek())) skip(); return string.substring(s, cursor); }
    public String readWhile(java.util.function.IntPredicate p) { int s = cursor; while (canRead() && p.test(peek())) skip(); return string.substring(s, cursor); }
    public int readInt() throws CommandSyntaxException {
        String s = readWhile(c -> c >= '0' && c <= '9' || c == '-');
        // A failed parse leaves the cursor after the read characters, as in readDouble; brigadier
        // moves it back to the number's start.
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new CommandSyntaxException("Expected integer, got '" + s + "'"); }
    }
    public double readDouble() throws CommandSyntaxException {
        String s = readWhile(c -> c >= '0' && c <= '9' || c == '-' || c == '.');
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { throw new CommandSyntaxException("Expected double, got '" + s + "'"); }
    }
}
