package com.cyvitec.blightmob.client;

import com.mojang.authlib.GameProfile;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Wrapper around NetworkPlayerInfo that swaps the skin texture to
 * flamereaver_mode.png while the player has Flamereaver active.
 * Looks the player up in the client world by UUID to read its blight data.
 */
@SideOnly(Side.CLIENT)
public class WrapperNetworkPlayerInfo extends NetworkPlayerInfo {
    /**
     * Resolves under assets/customblight/, so the domain must match the resource pack folder that
     * ships the texture.
     */
    private static final ResourceLocation FLAMEREAVER_SKIN = new ResourceLocation("customblight", "textures/entity/flamereaver_mode.png");
    
    private final UUID playerUUID;

    public WrapperNetworkPlayerInfo(GameProfile profile, UUID playerUUID) {
        super(profile);
        this.playerUUID = playerUUID;
    }

    /**
     * Checked on every call and never cached, so the skin follows the Flamereaver flag as soon as
     * the client's blight data changes.
     */
    @Override
    public ResourceLocation func_178837_g() {
        Minecraft mc = Minecraft.func_71410_x();
        // The client world is null outside a loaded world, for example on the menu, so fall
        // through to the normal skin.
        if (mc.field_71441_e != null) {
            // Null when no player with this UUID is loaded in the client world, for instance out
            // of render range.
            EntityPlayer player = mc.field_71441_e.func_152378_a(this.playerUUID);
            if (player != null) {
                IBlightData data = BlightDataCapability.get(player);
                if (data != null && data.isFlamereaverActive()) {
                    return FLAMEREAVER_SKIN;
                }
            }
        }
        return super.func_178837_g();
    }
}
