// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.registries;
import net.minecraft.resources.ResourceLocation;
import java.util.*;
public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceLocation getRegistryName();
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    boolean containsKey(ResourceLocation key);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
    void register(ResourceLocation key, V value);
}
