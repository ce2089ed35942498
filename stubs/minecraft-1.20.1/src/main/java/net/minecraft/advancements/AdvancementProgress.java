// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.advancements;
import java.util.*;
public class AdvancementProgress {
    private final Set<String> all, done = new LinkedHashSet<>();
    public AdvancementProgress(Set<String> criteria) { all = criteria; }
    /**
     * Needs every criterion; vanilla supports any-of groups.
     */
    public boolean m_8193_() { return !all.isEmpty() && done.containsAll(all); }
    public Iterable<String> m_8219_() { List<String> l = new ArrayList<>(all); l.removeAll(done); return l; }
    public boolean m_8196_(String c) { return all.contains(c) && done.add(c); }
}
