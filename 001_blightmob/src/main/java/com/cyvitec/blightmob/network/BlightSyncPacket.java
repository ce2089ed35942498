package com.cyvitec.blightmob.network;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Sent by the server to a client to sync the blight type of a single
 * non-player entity.
 *
 * Direction: SERVER -> CLIENT
 *
 * Fields:
 *   int    entityId   — the network entity id of the entity
 *   String blightType — the blight type to apply
 */
public class BlightSyncPacket implements IMessage {

    public int    entityId;
    public String blightType;

    /** Required no-arg constructor for the network system instantiation. */
    public BlightSyncPacket() {}

    public BlightSyncPacket(int entityId, String blightType) {
        this.entityId   = entityId;
        this.blightType = blightType;
    }

    // -------------------------------------------------------------------------
    // IMessage
    // -------------------------------------------------------------------------

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        // Wire format is an int id, a short byte count, then the UTF-8 bytes; blightType must be
        // non-null here. Example: "ab" is 4 + 2 + 2 = 8 bytes.
        byte[] bytes = blightType.getBytes(StandardCharsets.UTF_8);
        // The count is in UTF-8 bytes, not chars, so a two-byte character such as "é" adds 2.
        buf.writeShort(bytes.length);
        buf.writeBytes(bytes);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads must mirror toBytes exactly in order and width, or every later field is misread.
        entityId = buf.readInt();
        int len  = buf.readShort();
        byte[] bytes = new byte[len];
        buf.readBytes(bytes);
        blightType = new String(bytes, StandardCharsets.UTF_8);
    }

    // -------------------------------------------------------------------------
    // Handler (runs on the CLIENT)
    // -------------------------------------------------------------------------

    public static class Handler implements IMessageHandler<BlightSyncPacket, IMessage> {

        @Override
        public IMessage onMessage(BlightSyncPacket msg, MessageContext ctx) {
            // Acts only on the client side and never sends a reply message.
            if (ctx.side != Side.CLIENT) return null;

            // Must run on the main client thread to safely access the world.
            Minecraft.func_71410_x().func_152344_a(() -> handle(msg));
            return null;
        }

        @SideOnly(Side.CLIENT)
        private static void handle(BlightSyncPacket msg) {
            WorldClient world =
                    Minecraft.func_71410_x().field_71441_e;
            // The world or the entity may be absent, e.g. an id the client is not tracking; the
            // update is then dropped, not retried.
            if (world == null) return;

            Entity entity = world.func_73045_a(msg.entityId);
            if (entity == null) return;

            // Blight types are never applied to players.
            if (entity instanceof EntityPlayer) return;

            // Entities without blight data are skipped silently.
            IBlightData data =
                    BlightDataCapability.get(entity);
            if (data != null) {
                data.setBlightType(msg.blightType);
            }
        }
    }
}
