// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.network.datasync;
public interface DataSerializer<T> { }
