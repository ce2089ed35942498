// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String ns, path;
    /**
     * A prefix before the first colon becomes the namespace even when empty; Minecraft keeps
     * minecraft for ":x".
     */
    public ResourceLocation(String s) { int i = s.indexOf(':'); ns = i < 0 ? "minecraft" : s.substring(0, i).toLowerCase(); path = (i < 0 ? s : s.substring(i + 1)).toLowerCase(); }
    public ResourceLocation(String ns, String path) { this.ns = ns.toLowerCase(); this.path = path.toLowerCase(); }
    public String func_110624_b() { return ns; }
    public String func_110623_a() { return path; }
    @Override public String toString() { return ns + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
