/*
 * Carries an entity id and a blight type string to clients, where
 * ClientPacketHandler.handleBlightSync writes the type into that entity's blight data. encode and
 * decode must keep the same order, the int first and then the string, or the fields are read
 * wrongly.
 */
package com.cyvitec.blightmob;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class BlightSyncPacket {

    public final int entityId;
    public final String blightType;

    public BlightSyncPacket(int entityId, String blightType) {
        this.entityId = entityId;
        this.blightType = blightType;
    }

    public static void encode(BlightSyncPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.entityId);
        buf.m_130070_(packet.blightType);
    }

    public static BlightSyncPacket decode(FriendlyByteBuf buf) {
        return new BlightSyncPacket(buf.readInt(), buf.m_130277_());
    }

    public static void handle(BlightSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // Work is deferred to the main thread and runs only on the client; the nested supplier
        // keeps ClientPacketHandler from being loaded on a dedicated server.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> ClientPacketHandler.handleBlightSync(packet)
                )
        );
        ctx.get().setPacketHandled(true);
    }
}
