/*
 * Carries a snapshot of one living entity's Enuma Elish fields from server to client. encode
 * writes ten fields in a fixed order, decode reads them back in the same order into the full
 * constructor, and handle copies them on the client into that entity's blight data, found by
 * numeric id. The three shorter constructors fill the missing trailing fields with zeros. Because
 * handle writes every field, a packet built with them resets those values on the receiving side.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class EnumaElishSyncPacket {

    /**
     * Numeric entity id, resolved against the client level in handle; an id the client does not
     * know drops the packet's data.
     */
    public final int entityId;
    public final int killPoints;
    public final float damagePoints;
    public final boolean energyReady;
    public final int phase;
    public final float snapshotYaw;
    public final float snapshotPitch;
    public final int channelTicks;
    public final float storedDamage;
    public final float lastHitDamage;

    /**
     * Zeros snapshot yaw, pitch, channel ticks, stored damage and last-hit damage.
     */
    public EnumaElishSyncPacket(int entityId, int killPoints, float damagePoints, boolean energyReady, int phase) {
        this(entityId, killPoints, damagePoints, energyReady, phase, 0f, 0f, 0, 0f, 0f);
    }

    public EnumaElishSyncPacket(int entityId, int killPoints, float damagePoints, boolean energyReady, int phase,
                                 float snapshotYaw, float snapshotPitch) {
        // Keeps the angles but zeros channel ticks, stored damage and last-hit damage.
        this(entityId, killPoints, damagePoints, energyReady, phase, snapshotYaw, snapshotPitch, 0, 0f, 0f);
    }

    public EnumaElishSyncPacket(int entityId, int killPoints, float damagePoints, boolean energyReady, int phase,
                                 float snapshotYaw, float snapshotPitch, int channelTicks) {
        // Only stored and last-hit damage are zeroed here.
        this(entityId, killPoints, damagePoints, energyReady, phase, snapshotYaw, snapshotPitch, channelTicks, 0f, 0f);
    }

    public EnumaElishSyncPacket(int entityId, int killPoints, float damagePoints, boolean energyReady, int phase,
                                 float snapshotYaw, float snapshotPitch, int channelTicks,
                                 float storedDamage, float lastHitDamage) {
        this.entityId = entityId;
        this.killPoints = killPoints;
        this.damagePoints = damagePoints;
        this.energyReady = energyReady;
        this.phase = phase;
        this.snapshotYaw = snapshotYaw;
        this.snapshotPitch = snapshotPitch;
        this.channelTicks = channelTicks;
        this.storedDamage = storedDamage;
        this.lastHitDamage = lastHitDamage;
    }

    /**
     * The wire layout is int, int, float, boolean, int, float, float, int, float, float. That is
     * four ints and five floats at 4 bytes each plus a 1-byte boolean, 41 bytes in all. decode
     * must read the same types in the same order, or every later field is misread.
     */
    public static void encode(EnumaElishSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.writeInt(pkt.killPoints);
        buf.writeFloat(pkt.damagePoints);
        buf.writeBoolean(pkt.energyReady);
        buf.writeInt(pkt.phase);
        buf.writeFloat(pkt.snapshotYaw);
        buf.writeFloat(pkt.snapshotPitch);
        buf.writeInt(pkt.channelTicks);
        buf.writeFloat(pkt.storedDamage);
        buf.writeFloat(pkt.lastHitDamage);
    }

    public static EnumaElishSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads happen in constructor parameter
        // order, mirroring encode.
        return new EnumaElishSyncPacket(
                buf.readInt(), buf.readInt(), buf.readFloat(),
                buf.readBoolean(), buf.readInt(),
                buf.readFloat(), buf.readFloat(),
                buf.readInt(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(EnumaElishSyncPacket pkt, java.util.function.Supplier<net.minecraftforge.network.NetworkEvent.Context> ctx) {
        // The work is queued for the main thread, and setPacketHandled below runs right after
        // queuing, not after the work has run.
        ctx.get().enqueueWork(() -> {
            // DistExecutor prevents server-side classloading of client classes
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                net.minecraft.client.multiplayer.ClientLevel level =
                        net.minecraft.client.Minecraft.m_91087_().f_91073_;
                // With no client level loaded the update is dropped, not retried.
                if (level == null) return;
                // An unknown id or a non-living entity means nothing is applied.
                net.minecraft.world.entity.Entity e = level.m_6815_(pkt.entityId);
                if (e instanceof net.minecraft.world.entity.LivingEntity le) {
                    IBlightData data = BlightDataCapability.get(le);
                    if (data == null) return;
                    // All ten fields are overwritten with no merging, so the most recently handled
                    // packet wins.
                    data.setEaKillPoints(pkt.killPoints);
                    data.setEaDamagePoints(pkt.damagePoints);
                    data.setEaEnergyReady(pkt.energyReady);
                    data.setEaSkillPhase(pkt.phase);
                    data.setEaSnapshotYaw(pkt.snapshotYaw);
                    data.setEaSnapshotPitch(pkt.snapshotPitch);
                    data.setEaChannelTicks(pkt.channelTicks);
                    data.setEaStoredDamage(pkt.storedDamage);
                    data.setEaLastHitDamage(pkt.lastHitDamage);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
