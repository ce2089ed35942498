// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.core;
public interface Position { double x(); double y(); double z(); }
