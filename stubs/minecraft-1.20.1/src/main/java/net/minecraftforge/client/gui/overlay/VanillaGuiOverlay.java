// Stand-in of Forge 47 (Minecraft 1.20.1) for this project, written from the mod's calls.
package net.minecraftforge.client.gui.overlay;
public enum VanillaGuiOverlay {
    HOTBAR, PLAYER_HEALTH;
    private final NamedGuiOverlay type = new NamedGuiOverlay(name().toLowerCase());
    public NamedGuiOverlay type() { return type; }
}
