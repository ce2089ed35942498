// Stand-in of Forge 47 (Minecraft 1.20.1) for this project, written from the mod's calls.
package net.minecraftforge.client.gui.overlay;
public record NamedGuiOverlay(String id) {}
