// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.resources;
import net.minecraft.core.Registry;
public class ResourceKey<T> {
    private final ResourceLocation registry, location;
    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new ResourceKey<>(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(new ResourceLocation("minecraft", "root"), location); }
    public ResourceLocation location() { return location; }
    public ResourceLocation registry() { return registry; }
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
    public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.location.equals(location); }
    public int hashCode() { return registry.hashCode() * 31 + location.hashCode(); }
}
