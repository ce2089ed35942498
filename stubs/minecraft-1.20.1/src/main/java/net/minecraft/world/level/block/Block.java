// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.block;
public class Block {
    private final String id; private final float hardness;
    public Block(String id, float hardness) { this.id = id; this.hardness = hardness; }
    public float hardness() { return hardness; }
    public String toString() { return id; }
}
