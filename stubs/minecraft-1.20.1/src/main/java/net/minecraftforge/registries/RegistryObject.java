// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.registries;
import net.minecraft.resources.ResourceLocation;
import java.util.function.Supplier;
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id; T value;
    RegistryObject(ResourceLocation id, T value) { this.id = id; this.value = value; }
    /**
     * Forge's of resolves from a registry; this stub takes the value.
     */
    public static <T> RegistryObject<T> of(ResourceLocation id, T value) { return new RegistryObject<>(id, value); }
    public T get() { if (value == null) throw new NullPointerException("Registry Object not present: " + id); return value; }
    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return value != null; }
}
