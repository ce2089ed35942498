/*
 * Creates the mod's single SimpleChannel and registers seven packet types with their encode,
 * decode and handle methods. register must run before any of these packets is sent.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.nunchaku.SpinningPacket;
import com.cyvitec.blightmob.nunchaku.SpinningSyncPacket;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BlightNetwork {

    /**
     * Both version checks compare the remote value with this string using equals, so a peer with a
     * different value is not accepted on the channel.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL =
            NetworkRegistry.newSimpleChannel(
                    new ResourceLocation("customblight", "main"),
                    () -> PROTOCOL,
                    PROTOCOL::equals,
                    PROTOCOL::equals
            );

    public static void register() {
        // Discriminators are handed out from 0 in call order, so both sides must register in the
        // same order; inserting a packet shifts the id of every packet after it.
        int id = 0;
        // The first five registrations give no direction, so the channel does not restrict which
        // side they are sent to.
        CHANNEL.registerMessage(id++, BlightSyncPacket.class,
                BlightSyncPacket::encode,
                BlightSyncPacket::decode,
                BlightSyncPacket::handle);

        CHANNEL.registerMessage(id++, WhiteStackPacket.class,
                WhiteStackPacket::encode,
                WhiteStackPacket::decode,
                WhiteStackPacket::handle);

        CHANNEL.registerMessage(id++, CameraLockPacket.class,
                CameraLockPacket::encode,
                CameraLockPacket::decode,
                CameraLockPacket::handle);

        CHANNEL.registerMessage(id++, FlamereaverPacket.class,
                FlamereaverPacket::encode,
                FlamereaverPacket::decode,
                FlamereaverPacket::handle);

        CHANNEL.registerMessage(id++, EnumaElishSyncPacket.class,
                EnumaElishSyncPacket::encode,
                EnumaElishSyncPacket::decode,
                EnumaElishSyncPacket::handle);

        // Nunchaku spinning sync — server → client
        CHANNEL.registerMessage(id++, SpinningSyncPacket.class,
                SpinningSyncPacket::encode,
                SpinningSyncPacket::decode,
                SpinningSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));

        // Nunchaku spinning — client → server
        CHANNEL.registerMessage(id++, SpinningPacket.class,
                SpinningPacket::encode,
                SpinningPacket::decode,
                SpinningPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }
}
