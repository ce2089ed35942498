// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.ai.attributes;
import com.google.common.collect.Multimap;
import java.util.*;
public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<>();
    /**
     * A repeated name returns the existing instance here; Minecraft throws an
     * IllegalArgumentException instead.
     */
    public IAttributeInstance func_111150_b(IAttribute a) { return byName.computeIfAbsent(a.func_111108_a(), k -> new ModifiableAttributeInstance(a)); }
    public IAttributeInstance func_111151_a(IAttribute a) { return byName.get(a.func_111108_a()); }
    public Collection<IAttributeInstance> func_111146_a() { return byName.values(); }
    public void func_111148_a(Multimap<String, AttributeModifier> mods) { mods.forEach((n, m) -> { IAttributeInstance i = byName.get(n); if (i != null) i.func_111124_b(m); }); }
    public void func_111147_b(Multimap<String, AttributeModifier> mods) { mods.forEach((n, m) -> { IAttributeInstance i = byName.get(n); if (i != null) { i.func_111124_b(m); i.func_111121_a(m); } }); }
}
