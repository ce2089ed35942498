// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
/**
 * Here the registry extends RegistryNamespaced and has a public name-only constructor; Forge
 * builds its registries through RegistryBuilder.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> implements IForgeRegistry<V> {
    private final String name;
    private final List<V> added = new ArrayList<>();
    public ForgeRegistry(String name) { this.name = name; }
    public String standInName() { return name; }
    @Override public void register(V v) {
        ResourceLocation k = v.getRegistryName();
        if (k == null) throw new NullPointerException("Can't use a null-name for the registry, object " + v);
        if (byKey.containsKey(k)) throw new IllegalArgumentException("The name " + k + " has been registered twice in " + name);
        func_82595_a(k, v); added.add(v);
    }
    @Override public V getValue(ResourceLocation k) { return func_82594_a(k); }
    @Override public ResourceLocation getKey(V v) { return func_177774_c(v); }
    @Override public boolean containsKey(ResourceLocation k) { return byKey.containsKey(k); }
    @Override public Set<ResourceLocation> getKeys() { return func_148742_b(); }
    @Override public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(byKey.values()); }
}
