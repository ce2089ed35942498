// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client;
public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK;
    public boolean m_90612_() { return this == FIRST_PERSON; }
}
