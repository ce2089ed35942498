/*
 * Carries a client's spinning flag to the server, where handle stores it in the sender's
 * capability and rebroadcasts it as a SpinningSyncPacket. The wire form is a single boolean
 * written by encode and read back by decode.
 */
package com.cyvitec.blightmob.nunchaku;

import com.cyvitec.blightmob.BlightNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SpinningPacket {
    public final boolean spinning;
    public SpinningPacket(boolean spinning) { this.spinning = spinning; }
    public static void encode(SpinningPacket pkt, FriendlyByteBuf buf) { buf.writeBoolean(pkt.spinning); }
    public static SpinningPacket decode(FriendlyByteBuf buf) { return new SpinningPacket(buf.readBoolean()); }
    public static void handle(SpinningPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // Work is queued instead of run on the network thread; a packet without a sending player
        // is dropped.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            sender.getCapability(NunchakuCapability.NUNCHAKU_COMBO).ifPresent(cap -> {
                cap.setSpinning(pkt.spinning);
                // Stopping also zeroes comboTime but leaves comboPower as is; the next countDown
                // takes comboTime to -1, clamps it to 0 and sets comboPower to 0.
                if (!pkt.spinning) cap.setComboTime(0);
            });
            // Sync immediately to the sender and everyone tracking them
            SpinningSyncPacket sync = new SpinningSyncPacket(sender.m_19879_(), pkt.spinning);
            // The sender receives the sync too, so its own client state is overwritten with the
            // value the server stored.
            BlightNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> sender), sync);
        });
        ctx.get().setPacketHandled(true);
    }
}
