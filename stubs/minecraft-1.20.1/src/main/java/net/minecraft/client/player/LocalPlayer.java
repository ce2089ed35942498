// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.InteractionHand;
/**
 * Swings always last six ticks here, ignoring Haste and Mining Fatigue, unlike Minecraft.
 */
public class LocalPlayer extends AbstractClientPlayer {
    private int swingTime = -1;
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
    public void m_6674_(InteractionHand hand) { if (!m_21120_(hand).m_41720_().onEntitySwing(m_21120_(hand), this)) swingTime = 0; }
    public float m_21324_(float partialTick) { return swingTime < 0 ? 0f : Math.min(1f, (swingTime + partialTick) / 6f); }
    public void m_8119_() { super.m_8119_(); if (swingTime >= 0 && ++swingTime >= 6) swingTime = -1; }
}
