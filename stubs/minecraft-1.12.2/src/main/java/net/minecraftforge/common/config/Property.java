// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.config;
import java.util.*;
/**
 * getInt and getDouble here clamp to min and max; Forge's Property.getInt and getDouble only
 * parse, falling back to the default, and Configuration's ranged getters do the clamping.
 */
public class Property {
    public enum Type { STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D'); final char id; Type(char c) { id = c; } }
    final String name; final Type type; final boolean isList; String comment; String value; String[] values; final String defaultValue; final String[] defaultValues; String min, max; boolean changed;
    Property(String name, String def, Type type, String comment) { this.name = name; this.type = type; isList = false; value = defaultValue = def; defaultValues = null; this.comment = comment; }
    Property(String name, String[] def, Type type, String comment) { this.name = name; this.type = type; isList = true; values = defaultValues = def.clone(); defaultValue = null; this.comment = comment; }
    public Property setMinValue(double v) { min = String.valueOf(v); return this; }
    public Property setMaxValue(double v) { max = String.valueOf(v); return this; }
    public Property setMinValue(int v) { min = String.valueOf(v); return this; }
    public Property setMaxValue(int v) { max = String.valueOf(v); return this; }
    public String getString() { return value; }
    public String[] getStringList() { return values.clone(); }
    public boolean getBoolean() { return "true".equalsIgnoreCase(value) || (!"false".equalsIgnoreCase(value) && Boolean.parseBoolean(defaultValue)); }
    public int getInt() {
        try { int v = Integer.parseInt(value.trim()); return clamp(v, min == null ? Integer.MIN_VALUE : (int) Double.parseDouble(min), max == null ? Integer.MAX_VALUE : (int) Double.parseDouble(max)); }
        catch (NumberFormatException e) { return Integer.parseInt(defaultValue); }
    }
    public double getDouble() {
        try { double v = Double.parseDouble(value.trim()); return Math.max(min == null ? -Double.MAX_VALUE : Double.parseDouble(min), Math.min(max == null ? Double.MAX_VALUE : Double.parseDouble(max), v)); }
        catch (NumberFormatException e) { return Double.parseDouble(defaultValue); }
    }
    private static int clamp(int v, int lo, int hi) { return v < lo ? lo : Math.min(v, hi); }
    public void set(String[] v) { values = v.clone(); changed = true; }
    public void set(String v) { value = v; changed = true; }
    public boolean hasChanged() { return changed; }
}
