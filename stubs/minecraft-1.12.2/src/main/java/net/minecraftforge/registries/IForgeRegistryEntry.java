// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.registries;
import net.minecraft.util.ResourceLocation;
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);
    ResourceLocation getRegistryName();
    @SuppressWarnings("unchecked")
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;
        /**
         * Forge fills a missing namespace from the active mod's id; this stub passes the string to
         * ResourceLocation unchanged.
         */
        public final T setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }
        public final T setRegistryName(String ns, String path) { return setRegistryName(new ResourceLocation(ns, path)); }
        @Override public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Attempted to set registry name " + name + " but it is already " + registryName);
            registryName = name; return (T) this;
        }
        @Override public final ResourceLocation getRegistryName() { return registryName; }
    }
}
