/*
 * Sends an entity id and an on/off flag from server to client and applies them to that entity's
 * blight data. encode and decode must handle the int and then the boolean in the same order.
 * handle queues the update, runs it only on the client, and drops it silently when the world, the
 * entity or its capability is missing.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client sync of the Flamereaver active state for a single entity. */
public class FlamereaverPacket {

    public final int     entityId;
    public final boolean active;

    public FlamereaverPacket(int entityId, boolean active) {
        this.entityId = entityId;
        this.active   = active;
    }

    /**
     * Write order must match decode: int first, then boolean.
     */
    public static void encode(FlamereaverPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt     (pkt.entityId);
        buf.writeBoolean (pkt.active);
    }

    public static FlamereaverPacket decode(FriendlyByteBuf buf) {
        return new FlamereaverPacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(FlamereaverPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the update off the network thread onto the main game thread.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                    ClientLevel level = Minecraft.m_91087_().f_91073_;
                    if (level == null) { return; }

                    Entity e = level.m_6815_(pkt.entityId);
                    // Ids not found on the client, or non-living entities, are ignored.
                    if (!(e instanceof LivingEntity le)) { return; }

                    IBlightData data = BlightDataCapability.get(le);
                    if (data == null) { return; }

                    data.setFlamereaverActive(pkt.active);
                    // Deactivation also resets the tick counter to zero; activation leaves the
                    // counter unchanged.
                    if (!pkt.active) { data.setFlamereaverTicks(0); }
                }));
        // Marked handled at once, even when the queued work later returns early.
        ctx.get().setPacketHandled(true);
    }
}
