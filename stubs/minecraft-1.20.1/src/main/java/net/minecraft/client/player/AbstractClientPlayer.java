// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
/**
 * Skins here are always Steve's; Minecraft resolves one per player.
 */
public abstract class AbstractClientPlayer extends Player {
    private PlayerInfo playerInfo;
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, new BlockPos(0, 0, 0), 0f, profile); playerInfo = new PlayerInfo(profile, false); }
    public ResourceLocation m_108560_() { return playerInfo.m_105337_(); }
}
