// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.nbt;
import java.util.*;
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<>();
    public void func_74778_a(String k, String v) { map.put(k, v); }
    public void func_74757_a(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public void func_74768_a(String k, int v) { map.put(k, v); }
    public void func_74772_a(String k, long v) { map.put(k, v); }
    public void func_74776_a(String k, float v) { map.put(k, v); }
    public void func_74780_a(String k, double v) { map.put(k, v); }
    public void func_74782_a(String k, NBTBase v) { map.put(k, v); }
    public void func_186854_a(String k, UUID u) { func_74772_a(k + "Most", u.getMostSignificantBits()); func_74772_a(k + "Least", u.getLeastSignificantBits()); }
    /**
     * Only long values count here, while Minecraft accepts any numeric tag for both halves.
     */
    public boolean func_186855_b(String k) { return map.get(k + "Most") instanceof Long && map.get(k + "Least") instanceof Long; }
    public UUID func_186857_a(String k) { return new UUID(func_74763_f(k + "Most"), func_74763_f(k + "Least")); }
    private Number num(String k) { Object o = map.get(k); return o instanceof Number ? (Number) o : 0; }
    public String func_74779_i(String k) { Object o = map.get(k); return o instanceof String ? (String) o : ""; }
    public boolean func_74767_n(String k) { return num(k).byteValue() != 0; }
    public int func_74762_e(String k) { return num(k).intValue(); }
    public long func_74763_f(String k) { return num(k).longValue(); }
    public float func_74760_g(String k) { return num(k).floatValue(); }
    public double func_74769_h(String k) { return num(k).doubleValue(); }
    public NBTTagCompound func_74775_l(String k) { Object o = map.get(k); return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound(); }
    /**
     * Values other than nested tags are stored raw, so this gives null for them, where Minecraft
     * returns the stored tag.
     */
    public NBTBase func_74781_a(String k) { Object o = map.get(k); return o instanceof NBTBase ? (NBTBase) o : null; }
    public boolean func_74764_b(String k) { return map.containsKey(k); }
    public Set<String> func_150296_c() { return map.keySet(); }
    @Override public NBTTagCompound func_74737_b() { NBTTagCompound c = new NBTTagCompound(); map.forEach((k, v) -> c.map.put(k, v instanceof NBTBase ? ((NBTBase) v).func_74737_b() : v)); return c; }
    @Override public String toString() { return map.toString(); }
}
