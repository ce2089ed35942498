// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world;
/**
 * Lacks the game's CONSUME_PARTIAL, which also counts as consuming the action there.
 */
public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL; public boolean m_19077_() { return this == SUCCESS || this == CONSUME; } }
