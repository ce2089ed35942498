/*
 * Tells clients whether a given player is spinning, and on the client thread updates only the
 * spinning flag in that player's blight data. The server sends it after handling a client's spin
 * toggle. The start time, combo and attack-ready values set there on the server are not carried,
 * so clients see the on/off state alone.
 */
package com.cyvitec.blightmob.network;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import io.netty.buffer.ByteBuf;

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
 * Sent by the server to clients to update a player's
 * nunchaku spin state.
 *
 * Direction: SERVER -> CLIENT
 *
 * Fields:
 *   int     entityId  -- the network entity id of the player
 *   boolean spinning  -- true when spinning, false when stopped
 */
public class NunchakuSpinPacket implements IMessage {

    /**
     * Id of the player whose state changed, which can be the receiving client's own player.
     */
    public int     entityId;
    public boolean spinning;

    public NunchakuSpinPacket() {}

    public NunchakuSpinPacket(int entityId, boolean spinning) {
        this.entityId = entityId;
        this.spinning = spinning;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeBoolean(spinning);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
        // Read in the same order toBytes wrote them: the int first, then the boolean.
        spinning = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<NunchakuSpinPacket, IMessage> {
        @Override
        public IMessage onMessage(NunchakuSpinPacket msg, MessageContext ctx) {
            if (ctx.side != Side.CLIENT) return null;
            Minecraft.func_71410_x().func_152344_a(() -> handle(msg));
            return null;
        }

        @SideOnly(Side.CLIENT)
        private static void handle(NunchakuSpinPacket msg) {
            WorldClient world = Minecraft.func_71410_x().field_71441_e;
            if (world == null) return;

            Entity entity = world.func_73045_a(msg.entityId);
            // The instanceof test rejects both a missing entity and any non-player, so a stray or
            // reused id is dropped.
            if (!(entity instanceof EntityPlayer)) return;

            IBlightData data = BlightDataCapability.get(entity);
            if (data != null) {
                // Only the flag is copied. Timing and combo values on this client stay as they
                // were.
                data.setNunchakuSpinning(msg.spinning);
            }
        }
    }
}
