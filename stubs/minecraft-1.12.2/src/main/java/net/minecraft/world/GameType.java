// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world;
import net.minecraft.entity.player.PlayerCapabilities;
public enum GameType {
    SURVIVAL("survival"), CREATIVE("creative"), ADVENTURE("adventure"), SPECTATOR("spectator");
    private final String name;
    GameType(String n) { name = n; }
    public String func_77149_b() { return name; }
    /**
     * Minecraft also sets the flying and editing flags.
     */
    public void func_77147_a(PlayerCapabilities c) { c.field_75098_d = this == CREATIVE; c.field_75102_a = this == CREATIVE || this == SPECTATOR; }
}
