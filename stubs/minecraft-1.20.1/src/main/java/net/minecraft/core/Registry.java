// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.core;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import java.util.*;
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> h = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
        // A repeated id replaces the earlier holder, where Minecraft's registries throw on a
        // duplicate key.
        byId.put(id, h); byValue.put(value, h); return h;
    }
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        Holder.Reference<T> h = byId.get(k.location());
        if (h == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + k.location());
        return h;
    }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public void bindTag(TagKey<T> tag, ResourceLocation id) { Holder.Reference<T> h = byId.get(id); if (h != null) h.bindTag(tag); }
}
