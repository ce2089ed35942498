/*
 * Carries one int stack value to the client. encode and decode use that single int, and handle
 * queues a call to ClientPacketHandler.handleWhiteStack on the client dist only, then marks the
 * packet handled right away.
 */
package com.cyvitec.blightmob;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class WhiteStackPacket {
    public final int stack;

    public WhiteStackPacket(int stack) {
        this.stack = stack;
    }

    public static void encode(WhiteStackPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.stack);
    }

    public static WhiteStackPacket decode(FriendlyByteBuf buf) {
        return new WhiteStackPacket(buf.readInt());
    }

    public static void handle(WhiteStackPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier means ClientPacketHandler is referenced only when the dist is
        // client.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                        ClientPacketHandler.handleWhiteStack(packet)
                )
        );
        ctx.get().setPacketHandled(true);
    }
}
