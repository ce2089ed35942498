// Stand-in of Mojang blaze3d (Minecraft 1.20.1) for this project, written from the mod's calls.
package com.mojang.blaze3d.platform;
public class Window {
    public int m_85445_() { return 960; }
    public int m_85446_() { return 540; }
}
