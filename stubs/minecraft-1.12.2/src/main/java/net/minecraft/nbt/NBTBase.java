// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.nbt;
public abstract class NBTBase {
    public abstract NBTBase func_74737_b();
}
