/*
 * Carries an entity id and an on/off flag from the server and, on the client thread, writes that
 * flag into the entity's blight data as its Flamereaver state. The wire form is a 4-byte int
 * followed by one boolean, read back in the same order. If there is no world, no entity or no
 * blight data, the message is dropped silently.
 */
package com.cyvitec.blightmob.network;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Sent by the server to clients when an entity enters or leaves
 * the Flamereaver state.
 *
 * Direction: SERVER -> CLIENT
 *
 * Fields:
 *   int     entityId  -- the network entity id of the entity
 *   boolean active    -- true when entering the form, false when leaving
 */
public class FlamereaverPacket implements IMessage {

    public int     entityId;
    public boolean active;

    public FlamereaverPacket() {}

    public FlamereaverPacket(int entityId, boolean active) {
        this.entityId = entityId;
        this.active   = active;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        // fromBytes must read these two values in exactly this order and width, since the buffer
        // carries no field tags.
        buf.writeBoolean(active);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
        active   = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<FlamereaverPacket, IMessage> {
        @Override
        public IMessage onMessage(FlamereaverPacket msg, MessageContext ctx) {
            // Returning null sends no reply, and a copy that arrives on the server side is
            // ignored.
            if (ctx.side != Side.CLIENT) return null;
            Minecraft.func_71410_x().func_152344_a(() -> handle(msg));
            return null;
        }

        @SideOnly(Side.CLIENT)
        private static void handle(FlamereaverPacket msg) {
            WorldClient world =
                    Minecraft.func_71410_x().field_71441_e;
            if (world == null) return;

            Entity entity = world.func_73045_a(msg.entityId);
            // Unlike the blight-type sync, players are not filtered out here, so any entity with
            // blight data takes the flag.
            if (entity == null) return;

            IBlightData data =
                    BlightDataCapability.get(entity);
            if (data != null) {
                data.setFlamereaverActive(msg.active);
                // Only leaving the form zeroes the tick counter. Entering keeps whatever count
                // this client already held.
                if (!msg.active) data.setFlamereaverTicks(0);
            }
        }
    }
}
