package com.cyvitec.blightmob.network;

import com.cyvitec.blightmob.BlightNetwork;
import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the client whenever the player's nunchaku spin state changes.
 *
 * Direction: CLIENT -> SERVER
 *
 * Fields:
 *   boolean spinning  -- true when the player just entered the spin state
 */
public class NunchakuSpinClientPacket implements IMessage {

    public boolean spinning;

    public NunchakuSpinClientPacket() {}

    public NunchakuSpinClientPacket(boolean spinning) {
        this.spinning = spinning;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(spinning);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        spinning = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<NunchakuSpinClientPacket, IMessage> {
        @Override
        public IMessage onMessage(NunchakuSpinClientPacket msg, MessageContext ctx) {
            // Reads the sending player from the server handler, so this handler expects to run on
            // the server side.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Changes the player's data on the server thread, not the network thread
            player.field_71133_b.func_152344_a(() -> {
                IBlightData data =
                        BlightDataCapability.get(player);
                if (data == null) return;

                data.setNunchakuSpinning(msg.spinning);
                if (msg.spinning) {
                    // Capture the moment the player entered the spin state.
                    data.setNunchakuSpinStartTime(System.currentTimeMillis());
                    // A new spin always starts not ready to attack.
                    data.setNunchakuAttackReady(false);
                } else {
                    // Reset combo state when the spin ends so a later spin starts fresh.
                    data.setNunchakuComboTime(0);
                    data.setNunchakuComboPower(0f);
                    data.setNunchakuAttackReady(false);
                    data.setNunchakuSpinStartTime(0L);
                }

                // Built after the data change so receivers get the state the server just stored,
                // keyed by the sender's entity id.
                NunchakuSpinPacket broadcast =
                        new NunchakuSpinPacket(player.func_145782_y(), msg.spinning);
                // Send to nearby trackers and the player who toggled the spin.
                BlightNetwork.sendToTracking(broadcast, player);
                // The sender also gets the broadcast, so its own client applies the same state.
                BlightNetwork.sendToPlayer(broadcast, player);
            });
            return null;
        }
    }
}
