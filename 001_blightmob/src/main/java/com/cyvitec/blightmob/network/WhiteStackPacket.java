/*
 * Delivers one integer count from the server and stores it, along with the local receive time, in
 * static fields of WhiteStackOverlay on the client thread.
 */
package com.cyvitec.blightmob.network;

import com.cyvitec.blightmob.client.WhiteStackOverlay;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Server→Client. Sent when the white hit stack count changes.
 */
public class WhiteStackPacket implements IMessage {

    /**
     * Sent as a 4-byte int and passed to the overlay exactly as received, with no range check
     * here.
     */
    public int stack;

    public WhiteStackPacket() {}
    public WhiteStackPacket(int stack) { this.stack = stack; }

    @Override public void toBytes(ByteBuf buf)   { buf.writeInt(stack); }
    @Override public void fromBytes(ByteBuf buf) { this.stack = buf.readInt(); }

    public static class Handler implements IMessageHandler<WhiteStackPacket, IMessage> {
        @Override
        public IMessage onMessage(WhiteStackPacket msg, MessageContext ctx) {
            if (ctx.side != Side.CLIENT) return null;
            Minecraft.func_71410_x().func_152344_a(() -> handle(msg));
            return null;
        }

        @SideOnly(Side.CLIENT)
        private static void handle(WhiteStackPacket msg) {
            // No world or player is looked up, so this runs even before a client world exists.
            WhiteStackOverlay.currentStack = msg.stack;
            // The timestamp comes from the client's own clock when the message is handled, not
            // from the server.
            WhiteStackOverlay.lastHitTime = System.currentTimeMillis();
        }
    }
}
