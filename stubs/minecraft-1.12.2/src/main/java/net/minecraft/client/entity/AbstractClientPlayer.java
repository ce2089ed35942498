// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    private NetworkPlayerInfo field_175157_b;
    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
        // Set once here; Minecraft looks it up lazily from the connection.
        field_175157_b = new NetworkPlayerInfo(profile);
    }
    public ResourceLocation func_110306_p() { return field_175157_b.func_178837_g(); }
}
