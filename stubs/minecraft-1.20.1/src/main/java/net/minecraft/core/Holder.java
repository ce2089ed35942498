// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import java.util.*;
public interface Holder<T> {
    T value();
    boolean is(ResourceKey<T> key);
    boolean is(TagKey<T> tag);
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key; private final T value; final Set<TagKey<T>> tags = new HashSet<>();
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        public T value() { return value; }
        public ResourceKey<T> key() { return key; }
        public boolean is(ResourceKey<T> k) { return key.equals(k); }
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }
        public void bindTag(TagKey<T> tag) { tags.add(tag); }
    }
}
