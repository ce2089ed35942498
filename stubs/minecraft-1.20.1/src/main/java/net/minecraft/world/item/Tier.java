// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.item;
public interface Tier {
    int m_6609_();
    float m_6631_();
    int m_6601_();
}
