// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.player;
public class PlayerCapabilities {
    public boolean field_75102_a, field_75098_d;
}
