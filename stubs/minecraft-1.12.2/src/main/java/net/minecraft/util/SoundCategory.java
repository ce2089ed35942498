// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
/**
 * This enum has fewer values than Minecraft's, so the ordinals differ.
 */
public enum SoundCategory { MASTER, HOSTILE, PLAYERS, NEUTRAL, AMBIENT }
