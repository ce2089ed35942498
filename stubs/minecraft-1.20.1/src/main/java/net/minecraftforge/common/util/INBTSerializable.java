// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.util;
import net.minecraft.nbt.Tag;
public interface INBTSerializable<T extends Tag> { T serializeNBT(); void deserializeNBT(T nbt); }
