// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.player;
/**
 * Only four flags, unlike Minecraft's Abilities.
 */
public class Abilities { public boolean f_35934_, f_35935_, f_35936_, f_35937_; }
