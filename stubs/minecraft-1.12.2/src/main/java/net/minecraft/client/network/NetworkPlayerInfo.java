// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    public NetworkPlayerInfo(GameProfile profile) { this.profile = profile; }
    public GameProfile func_178845_a() { return profile; }
    /**
     * Always Steve; Minecraft uses the profile's skin.
     */
    public ResourceLocation func_178837_g() { return new ResourceLocation("minecraft", "textures/entity/steve.png"); }
}
