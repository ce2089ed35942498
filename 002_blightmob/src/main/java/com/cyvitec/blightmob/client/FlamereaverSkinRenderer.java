/*
 * Swaps a Flamereaver player's PlayerInfo for a wrapper just for the length of one player render,
 * through reflection. The Pre handler looks up the field once, saves the original object and the
 * player in static slots, and installs the wrapper. The Post handler writes the saved original
 * back and clears both slots. The design holds only if each Pre is followed by its own Post before
 * the next Pre, since there is just one saved slot.
 */
package com.cyvitec.blightmob.client;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.lang.reflect.Field;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Ersetzt während des Renderns eines Flamereaver-Spielers dessen PlayerInfo
// per Reflection durch einen WrapperNetworkPlayerInfo, der die
// Flamereaver-Haut liefert. Im Post-Event wird das Original zurückgesetzt.
@Mod.EventBusSubscriber(modid = "customblight", value = Dist.CLIENT)
public class FlamereaverSkinRenderer {

    // PlayerInfo-Feld von AbstractClientPlayer, einmalig aufgelöst.
    private static Field playerInfoField = null;

    /**
     * This marks that a lookup was tried, so a failed lookup is cached as null and never retried.
     */
    private static boolean reflectionDone = false;

    private static Field resolveField() {
        if (reflectionDone) return playerInfoField;
        reflectionDone = true;
        // Candidate names are tried in order, and the first one declared on AbstractClientPlayer
        // wins.
        for (String name : new String[] {"playerInfo", "skinType", "field_175157_b"}) {
            try {
                Field f = AbstractClientPlayer.class
                        .getDeclaredField(name);
                f.setAccessible(true);
                playerInfoField = f;
                return f;
            } catch (NoSuchFieldException ignored) {}
        }
        // Rückfall: erstes Feld, dessen Typ PlayerInfo ist.
        for (Field f
                : AbstractClientPlayer.class.getDeclaredFields()) {
            if (PlayerInfo.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                playerInfoField = f;
                return f;
            }
        }
        // When no field is found, every later Pre and Post returns early and the normal skin is
        // used.
        return null;
    }

    // Originale PlayerInfo und zugehöriger Spieler, im Post-Event wiederhergestellt.
    private static PlayerInfo savedInfo = null;
    private static AbstractClientPlayer lastPlayer = null;

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        // Clearing at the start of each Pre means a Post never restores state left over from an
        // earlier player that was not swapped.
        savedInfo = null;
        lastPlayer = null;

        Player player = event.getEntity();
        if (!(player instanceof AbstractClientPlayer acp)) return;

        IBlightData data = BlightDataCapability.get(player);
        if (data == null || !data.isFlamereaverActive()) return;

        Field f = resolveField();
        if (f == null) return;

        try {
            PlayerInfo original = (PlayerInfo) f.get(acp);
            // Skipping an object that is already a wrapper stops a wrapper from being saved as the
            // original, which would lose the real PlayerInfo.
            if (original == null || original instanceof WrapperNetworkPlayerInfo) return;

            // The wrapper takes the original's GameProfile and is always created with the flag set
            // to true.
            WrapperNetworkPlayerInfo wrapper = new WrapperNetworkPlayerInfo(
                    original.m_105312_(), true);
            f.set(acp, wrapper);
            // The original is recorded only after the set succeeds, so a failed swap leaves
            // nothing to restore.
            savedInfo = original;
            lastPlayer = acp;
        } catch (Exception ignored) {}
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        // Post restores only when this render's Pre really swapped the field.
        if (savedInfo == null || lastPlayer == null) return;
        Field f = resolveField();
        if (f == null) return;
        try {
            f.set(lastPlayer, savedInfo);
        } catch (Exception ignored) {}
        // The slots are cleared even if the restore threw, so a stale original is never reused.
        savedInfo = null;
        lastPlayer = null;
    }
}
