/*
 * Carries a player's entity id and spinning flag from the server to clients, which set that flag
 * in the matching player's capability. encode writes the int before the boolean, and decode must
 * read them in that same order.
 */
package com.cyvitec.blightmob.nunchaku;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SpinningSyncPacket {
    public final int entityId; public final boolean spinning;
    public SpinningSyncPacket(int entityId, boolean spinning){ this.entityId=entityId; this.spinning=spinning; }
    public static void encode(SpinningSyncPacket pkt, FriendlyByteBuf buf){ buf.writeInt(pkt.entityId); buf.writeBoolean(pkt.spinning); }
    public static SpinningSyncPacket decode(FriendlyByteBuf buf){ return new SpinningSyncPacket(buf.readInt(), buf.readBoolean()); }
    public static void handle(SpinningSyncPacket pkt, Supplier<NetworkEvent.Context> supplier){
        // DistExecutor keeps this client-only lambda from running on a dedicated server.
        supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // If no level is loaded, the packet is dropped.
            ClientLevel level = Minecraft.m_91087_().f_91073_; if (level == null) return;
            Entity e = level.m_6815_(pkt.entityId);
            // Ids that no longer resolve, or that resolve to a non-player, are ignored; these are
            // the same steps as NunchakuClient.applySpinning.
            if (e instanceof Player p) p.getCapability(NunchakuCapability.NUNCHAKU_COMBO).ifPresent(c -> c.setSpinning(pkt.spinning));
        }));
        supplier.get().setPacketHandled(true);
    }
}
