// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.capabilities;
import javax.annotation.Nullable;
import net.minecraft.util.EnumFacing;
public interface ICapabilityProvider {
    boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing);
    @Nullable <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing);
}
