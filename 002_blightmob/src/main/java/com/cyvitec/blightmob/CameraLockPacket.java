/*
 * Tells a client which entity to lock the player's view onto, or to release the lock, as a single
 * int that ClientPacketHandler.handleCameraLock reads.
 */
package com.cyvitec.blightmob;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class CameraLockPacket {

    public final int entityId; // -1 = 解除锁定

    public CameraLockPacket(int id) {
        entityId = id;
    }

    public static void encode(CameraLockPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static CameraLockPacket decode(FriendlyByteBuf buf) {
        return new CameraLockPacket(buf.readInt());
    }

    public static void handle(CameraLockPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Runs on the main thread and only on the client, so a server receiving this packet only
        // marks it handled.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> ClientPacketHandler.handleCameraLock(msg)
                )
        );
        ctx.get().setPacketHandled(true);
    }
}
