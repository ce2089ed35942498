// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.capabilities;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
/**
 * This stub keeps only the name, while Forge's Capability also holds its storage and its
 * default-instance factory.
 */
public class Capability<T> {
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);
        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }
    private final String name;
    Capability(String name) { this.name = name; }
    public String getName() { return name; }
    @SuppressWarnings("unchecked") public <R> R cast(T instance) { return (R) instance; }
}
