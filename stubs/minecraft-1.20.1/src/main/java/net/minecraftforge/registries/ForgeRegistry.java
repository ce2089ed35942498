// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.registries;
import net.minecraft.resources.ResourceLocation;
import java.util.*;
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name; private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>(); private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    public ForgeRegistry(String name) { this.name = new ResourceLocation(name); }
    public ResourceLocation getRegistryName() { return name; }
    public V getValue(ResourceLocation key) { return byKey.get(key); }
    public ResourceLocation getKey(V value) { return byValue.get(value); }
    public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byKey.values()); }
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byKey.keySet()); }
    public Iterator<V> iterator() { return getValues().iterator(); }
    /**
     * Unlike Forge, whose registries refuse late additions once locked, this stub accepts register
     * calls at any time.
     */
    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        byKey.put(key, value); byValue.put(value, key);
    }
}
