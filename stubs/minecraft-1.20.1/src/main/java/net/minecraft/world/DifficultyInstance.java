// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world;
/**
 * Always 1.5 here; the game derives it from difficulty, local play time and moon phase.
 */
public class DifficultyInstance { public float m_19056_() { return 1.5f; } }
