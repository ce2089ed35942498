// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.network;
public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
