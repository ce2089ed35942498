/*
 * Relay message carrying an entity id and a spinning flag; encode and decode write and read the
 * int and then the boolean in matching order. handle queues client-only work that looks the id up
 * in Minecraft.m_91087_().f_91073_ and sets just the spinning flag on that entity's IBlightData.
 * Start time, attack-ready and combo fields are left alone here; only NunchakuSpinClientPacket
 * changes them.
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

public class NunchakuSpinPacket {

    public final int entityId;
    public final boolean spinning;

    public NunchakuSpinPacket(int entityId, boolean spinning) {
        this.entityId = entityId;
        this.spinning = spinning;
    }

    public static void encode(NunchakuSpinPacket pkt, FriendlyByteBuf buf) {
        // The order must match decode: int first, then boolean.
        buf.writeInt(pkt.entityId);
        buf.writeBoolean(pkt.spinning);
    }

    public static NunchakuSpinPacket decode(FriendlyByteBuf buf) {
        return new NunchakuSpinPacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(NunchakuSpinPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // unsafeRunWhenOn runs the body only on the client dist, so the client classes it
        // references are never touched on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
            Dist.CLIENT,
            () -> () -> {
                ClientLevel level = Minecraft.m_91087_().f_91073_;
                // A null level drops the update.
                if (level == null) return;

                Entity e = level.m_6815_(pkt.entityId);
                // An id with no entity, or one that is not a LivingEntity, is ignored.
                if (e instanceof LivingEntity le) {
                    IBlightData data = BlightDataCapability.get(le);
                    if (data != null) {
                        data.setNunchakuSpinning(pkt.spinning);
                    }
                }
            }
        ));
        ctx.get().setPacketHandled(true);
    }
}
