// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.event;
public class FMLInitializationEvent extends FMLEvent { }
