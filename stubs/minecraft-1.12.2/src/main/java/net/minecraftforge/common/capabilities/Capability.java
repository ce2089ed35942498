// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.capabilities;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import java.util.concurrent.Callable;
public class Capability<T> {
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);
        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }
    private final String name; private final IStorage<T> storage; private final Callable<? extends T> factory;
    Capability(String name, IStorage<T> storage, Callable<? extends T> factory) { this.name = name; this.storage = storage; this.factory = factory; }
    public String getName() { return name; }
    public IStorage<T> getStorage() { return storage; }
    public T getDefaultInstance() { try { return factory.call(); } catch (Exception e) { throw new RuntimeException(e); } }
    @SuppressWarnings("unchecked") public <R> R cast(T instance) { return (R) instance; }
}
