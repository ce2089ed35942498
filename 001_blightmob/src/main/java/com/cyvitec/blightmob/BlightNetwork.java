/*
 * Owns the mod's single network channel: it registers the message types and offers thin helpers
 * that send to one player, to every client tracking an entity, or to the server. register must run
 * before any send helper, because CHANNEL stays null until then.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.network.BlightSyncPacket;
import com.cyvitec.blightmob.network.CameraLockPacket;
import com.cyvitec.blightmob.network.FlamereaverPacket;
import com.cyvitec.blightmob.network.NunchakuSpinClientPacket;
import com.cyvitec.blightmob.network.NunchakuSpinPacket;
import com.cyvitec.blightmob.network.WhiteStackPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class BlightNetwork {
    public static SimpleNetworkWrapper CHANNEL;

    // 패킷 등록 — 등록 순서가 곧 메시지 id
    public static void register() {
        CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("customblight");
        // Ids come from registration order, so client and server must register the same list in
        // the same order; inserting a message anywhere but the end shifts every later id.
        int id = 0;
        CHANNEL.registerMessage(BlightSyncPacket.Handler.class, BlightSyncPacket.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(WhiteStackPacket.Handler.class, WhiteStackPacket.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(CameraLockPacket.Handler.class, CameraLockPacket.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(NunchakuSpinPacket.Handler.class, NunchakuSpinPacket.class, id++, Side.CLIENT);
        // This is the only message registered for the server side, meaning it travels from client
        // to server; the other five are handled on the client.
        CHANNEL.registerMessage(NunchakuSpinClientPacket.Handler.class, NunchakuSpinClientPacket.class, id++,
                Side.SERVER);
        CHANNEL.registerMessage(FlamereaverPacket.Handler.class, FlamereaverPacket.class, id++, Side.CLIENT);
    }

    public static void sendToPlayer(IMessage msg, EntityPlayerMP player) {
        CHANNEL.sendTo(msg, player);
    }

    public static void sendToTracking(IMessage msg, Entity entity) {
        CHANNEL.sendToAllTracking(msg, entity);
    }

    public static void sendToServer(IMessage msg) {
        CHANNEL.sendToServer(msg);
    }
}
