// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();
    public void m_128359_(String k, String v) { map.put(k, v); }
    public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public void m_128356_(String k, long v) { map.put(k, v); }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public void m_128350_(String k, float v) { map.put(k, v); }
    public void putDouble(String k, double v) { map.put(k, v); }
    /**
     * Two longs here; Minecraft stores a UUID as a four-int array.
     */
    public void m_128362_(String k, UUID u) { map.put(k, new long[] { u.getMostSignificantBits(), u.getLeastSignificantBits() }); }
    public Tag m_128365_(String k, Tag v) { map.put(k, v); return v; }
    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public boolean m_128471_(String k) { return num(k).byteValue() != 0; }
    public long m_128454_(String k) { return num(k).longValue(); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public float m_128457_(String k) { return num(k).floatValue(); }
    public double getDouble(String k) { return num(k).doubleValue(); }
    public boolean m_128403_(String k) { return map.get(k) instanceof long[]; }
    public UUID m_128342_(String k) { long[] l = (long[]) map.get(k); return new UUID(l[0], l[1]); }
    public boolean m_128441_(String k) { return map.containsKey(k); }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public Set<String> m_128431_() { return map.keySet(); }
    public boolean isEmpty() { return map.isEmpty(); }
    public void remove(String k) { map.remove(k); }
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.copy() : v instanceof long[] l ? l.clone() : v)); return c; }
    /**
     * Compares printed text, so int 1 and long 1 are equal here, unlike Minecraft, whose tags of
     * different types never compare equal.
     */
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        map.forEach((k, v) -> j.add(k + ":" + (v instanceof String s ? '"' + s + '"' : v instanceof long[] l ? new UUID(l[0], l[1]).toString() : String.valueOf(v))));
        return j.toString();
    }
}
