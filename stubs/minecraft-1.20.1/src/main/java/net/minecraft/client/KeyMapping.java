// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client;
public class KeyMapping {
    boolean down;
    public boolean m_90857_() { return down; }
}
