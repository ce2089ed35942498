// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.gui;

public class GuiScreen {
}
