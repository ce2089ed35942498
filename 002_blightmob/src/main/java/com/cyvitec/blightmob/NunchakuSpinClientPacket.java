/*
 * Client-to-server message carrying one spinning flag. On receipt, queued work updates the
 * sender's IBlightData: spinning and attack-ready both follow the flag, and the start time is
 * stamped on start or zeroed on stop, when combo power and time also reset. It then relays a
 * NunchakuSpinPacket with the sender's m_19879_() so other clients mirror the flag.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class NunchakuSpinClientPacket {

    public final boolean spinning;

    public NunchakuSpinClientPacket(boolean spinning) {
        this.spinning = spinning;
    }

    public static void encode(NunchakuSpinClientPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.spinning);
    }

    public static NunchakuSpinClientPacket decode(FriendlyByteBuf buf) {
        return new NunchakuSpinClientPacket(buf.readBoolean());
    }

    public static void handle(NunchakuSpinClientPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the body to the main thread, so capability data is not touched from
        // the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sender the packet is dropped, and nothing is broadcast.
            if (player == null) return;

            IBlightData data = BlightDataCapability.get(player);
            if (data == null) return;

            data.setNunchakuSpinning(pkt.spinning);
            data.setNunchakuAttackReady(pkt.spinning);
            if (pkt.spinning) {
                // Wall-clock milliseconds; 0 marks a stopped spin.
                data.setNunchakuSpinStartTime(System.currentTimeMillis());
            } else {
                data.setNunchakuSpinStartTime(0L);
                // Сброс при остановке спина
                data.setNunchakuComboPower(0.0f);
                data.setNunchakuComboTime(0);
            }

            NunchakuSpinPacket broadcast = new NunchakuSpinPacket(player.m_19879_(), pkt.spinning);
            // TRACKING_ENTITY_AND_SELF includes the sender, so its own client receives the same
            // relay as observers.
            BlightNetwork.CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                broadcast
            );
        });
        // Marked handled at once; the queued work runs afterwards.
        ctx.get().setPacketHandled(true);
    }
}
