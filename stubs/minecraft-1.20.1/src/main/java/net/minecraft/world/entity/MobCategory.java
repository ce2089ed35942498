// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity;
/**
 * Only three categories exist here; vanilla has more.
 */
public enum MobCategory { MONSTER, CREATURE, MISC }
