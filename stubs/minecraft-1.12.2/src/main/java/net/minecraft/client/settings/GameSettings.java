// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74320_O;
}
