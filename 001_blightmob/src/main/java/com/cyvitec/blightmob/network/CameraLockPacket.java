/*
 * Carries one entity id from the server and, on the client thread, either releases or starts a
 * camera lock on the local player. The id -1 clears the player's cyan-cursed flag and resets
 * CyanOverlay. Any other id must name a living entity in the client world. That entity then sets
 * the flag, has its id handed to CyanOverlay, and has the player turned once to face its eye
 * level. All world and player access is queued onto the client thread before it runs.
 */
package com.cyvitec.blightmob.network;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;
import com.cyvitec.blightmob.client.CyanOverlay;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Server→Client. Locks or releases the player's camera.
 *
 * entityId = id of the cursing entity  → enable locked camera + curse
 * entityId = -1                        → disable locked camera + curse
 */
public class CameraLockPacket implements IMessage {

    /**
     * Either -1 for a release or the network id of the cursing entity; it travels as a single
     * 4-byte int.
     */
    public int entityId;

    public CameraLockPacket() {}
    public CameraLockPacket(int entityId) { this.entityId = entityId; }

    @Override public void toBytes(ByteBuf buf)   { buf.writeInt(entityId); }
    @Override public void fromBytes(ByteBuf buf) { this.entityId = buf.readInt(); }

    public static class Handler implements IMessageHandler<CameraLockPacket, IMessage> {
        @Override
        public IMessage onMessage(CameraLockPacket msg, MessageContext ctx) {
            if (ctx.side != Side.CLIENT) return null;
            Minecraft.func_71410_x().func_152344_a(() -> handle(msg));
            return null;
        }

        @SideOnly(Side.CLIENT)
        private static void handle(CameraLockPacket msg) {
            Minecraft mc = Minecraft.func_71410_x();
            EntityPlayerSP player = mc.field_71439_g;
            if (player == null) return;

            // A release needs no world or target lookup, so it still clears the flag and overlay
            // when the client world is absent.
            if (msg.entityId == -1) {
                // Disable camera lock
                IBlightData data = BlightDataCapability.get(player);
                if (data != null) data.setCyanCursed(false);
                CyanOverlay.reset();
                return;
            }

            if (mc.field_71441_e == null) return;
            Entity cursingMob = mc.field_71441_e.func_73045_a(msg.entityId);
            // The instanceof test also rejects a null result, so an unknown id or a non-living
            // entity leaves the flag and overlay unchanged.
            if (!(cursingMob instanceof EntityLivingBase)) return;

            // Enable camera lock
            IBlightData data = BlightDataCapability.get(player);
            if (data != null) data.setCyanCursed(true);
            CyanOverlay.setCursing(msg.entityId);

            // Force initial camera direction toward the cursing entity
            double dx = cursingMob.field_70165_t - player.field_70165_t;
            double dy = (cursingMob.field_70163_u + ((EntityLivingBase) cursingMob).func_70047_e())
                      - (player.field_70163_u  + player.func_70047_e());
            double dz = cursingMob.field_70161_v - player.field_70161_v;
            double distXZ = Math.sqrt(dx * dx + dz * dz);

            // atan2 measures the angle from the +X axis, and the -90 shift puts yaw 0 along +Z: a
            // target at dx 0, dz 5 gives atan2 90 and so yaw 0.
            float yaw   = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            // Negated so a higher target makes the player look up: dy 3 over a horizontal distance
            // of 3 gives atan2 45 and pitch -45.
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, distXZ));

            player.field_70177_z   = yaw;
            player.field_70125_A = pitch;
            // The same yaw is written to this third rotation field as well, so both yaw values
            // agree right after the turn.
            player.field_70761_aq = yaw;
        }
    }
}
