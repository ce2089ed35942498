/*
 * Swaps a player's NetworkPlayerInfo for a WrapperNetworkPlayerInfo for the length of one render
 * when their blight data reports flamereaver active. A static initialiser resolves the
 * AbstractClientPlayer field once. The Pre handler swaps the wrapper in and remembers the
 * original, and the Post handler writes the original back. Both handlers share savedInfo and
 * lastPlayer, so they depend on each Pre being followed by its own Post before the next player's
 * Pre.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Finds the player-info field by its deobfuscated name, then its SRG name,
// then by scanning for a NetworkPlayerInfo-typed field
@SideOnly(Side.CLIENT)
public class FlamereaverSkinRenderer {

    private static Field playerInfoField = null;
    /**
     * This flag is set when no usable field was found, which makes the Pre handler return early
     * for every render.
     */
    private static boolean reflectionFailed = false;

    static {
        try {
            playerInfoField = AbstractClientPlayer.class.getDeclaredField("playerInfo");
            playerInfoField.setAccessible(true);
        } catch (NoSuchFieldException e1) {
            try {
                playerInfoField = AbstractClientPlayer.class.getDeclaredField("field_175157_b");
                playerInfoField.setAccessible(true);
            } catch (NoSuchFieldException e2) {
                // Scan all fields — take the first NetworkPlayerInfo-typed one
                for (Field f : AbstractClientPlayer.class.getDeclaredFields()) {
                    // isAssignableFrom also accepts subclasses, and getDeclaredFields returns
                    // fields in no specified order, so with several matches the one chosen is not
                    // guaranteed.
                    if (NetworkPlayerInfo.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        playerInfoField = f;
                        break;
                    }
                }
                if (playerInfoField == null) {
                    reflectionFailed = true;
                }
            }
        } catch (Exception e) {
            reflectionFailed = true;
        }
    }

    private NetworkPlayerInfo savedInfo = null;
    private AbstractClientPlayer lastPlayer = null;

    @SubscribeEvent
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        // Both are cleared up front so the Post handler only restores a swap made by this Pre.
        savedInfo = null;
        lastPlayer = null;

        if (reflectionFailed || playerInfoField == null) return;

        EntityPlayer player = event.getEntityPlayer();
        Minecraft mc = Minecraft.func_71410_x();

        // As in the flame renderer, the local player viewed with field_74320_O == 0 keeps its
        // original info.
        if (mc.field_71474_y.field_74320_O == 0 && player == mc.field_71439_g) return;
        if (!(player instanceof AbstractClientPlayer)) return;

        IBlightData data = BlightDataCapability.get(player);
        if (data == null || !data.isFlamereaverActive()) return;

        AbstractClientPlayer acp = (AbstractClientPlayer) player;
        try {
            NetworkPlayerInfo original = (NetworkPlayerInfo) playerInfoField.get(acp);
            // An info that is already a wrapper is left alone, so savedInfo only ever holds a
            // non-wrapper original.
            if (original == null || original instanceof WrapperNetworkPlayerInfo) return;

            // Swap in a wrapper for this render; the original is restored in the Post handler
            UUID uuid = player.func_110124_au();
            // The wrapper is built from original.func_178845_a() and the player's UUID; afterwards
            // the original object is reachable only through savedInfo.
            WrapperNetworkPlayerInfo wrapper = new WrapperNetworkPlayerInfo(original.func_178845_a(), uuid);
            playerInfoField.set(acp, wrapper);

            savedInfo = original;
            lastPlayer = acp;
        } catch (Exception e) {
            // If the read or the write throws, nothing is saved and the Post handler returns at
            // once.
            savedInfo = null;
        }
    }

    @SubscribeEvent
    public void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        if (savedInfo == null || lastPlayer == null || playerInfoField == null) return;

        try {
            // A failed write is swallowed; the saved state is cleared either way so the next Pre
            // starts fresh.
            playerInfoField.set(lastPlayer, savedInfo);
        } catch (Exception ignored) {
        }

        savedInfo = null;
        lastPlayer = null;
    }
}
