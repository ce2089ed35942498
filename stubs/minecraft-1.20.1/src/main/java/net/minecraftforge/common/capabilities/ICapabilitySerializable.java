// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.capabilities;
import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;
public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider, INBTSerializable<T> {}
