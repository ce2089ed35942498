/*
 * A PlayerInfo subclass that returns the Flamereaver texture from the overridden method when its
 * flag is set, and otherwise defers to the parent. FlamereaverSkinRenderer installs it on a player
 * for one render pass at a time.
 */
package com.cyvitec.blightmob.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// PlayerInfo-Ersatz, der für Flamereaver-Spieler die Flamereaver-Textur
// statt des regulären Skins liefert.
@OnlyIn(Dist.CLIENT)
public class WrapperNetworkPlayerInfo extends PlayerInfo {

    private static final ResourceLocation FLAMEREAVER_SKIN = new ResourceLocation(
            "customblight", "textures/entity/flamereaver_mode.png");

    /**
     * The flag is fixed at construction; the only caller shown always passes true.
     */
    private final boolean flamereaverActive;

    public WrapperNetworkPlayerInfo(GameProfile profile, boolean flamereaverActive) {
        super(profile, false);
        this.flamereaverActive = flamereaverActive;
    }

    @Override
    public ResourceLocation m_105337_() {
        // When the flag is false this falls back to the normal result from the parent.
        return flamereaverActive ? FLAMEREAVER_SKIN : super.m_105337_();
    }
}
