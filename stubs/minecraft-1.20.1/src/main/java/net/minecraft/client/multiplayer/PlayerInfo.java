// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.multiplayer;
import com.mojang.authlib.GameProfile;
import net.minecraft.resources.ResourceLocation;
public class PlayerInfo {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    private final GameProfile profile;
    public PlayerInfo(GameProfile profile, boolean secureChat) { this.profile = profile; }
    public GameProfile m_105312_() { return profile; }
    /**
     * Always Steve here; Minecraft's skin varies by profile.
     */
    public ResourceLocation m_105337_() { return DEFAULT_SKIN; }
}
