/*
 * Applies received packets to client state. Blight types go into a non-player entity's blight data
 * and white stack counts go into WhiteStackOverlay. Camera locks set the local player's
 * cyan-cursed flag, drive CyanOverlay and turn the view toward the target.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 客户端包处理分发器。
 * 所有 Client-only 方法集中在此，避免在 PacketHandler 中直接 import 客户端类。
 */
@OnlyIn(Dist.CLIENT)
public class ClientPacketHandler {

    public static void handleBlightSync(BlightSyncPacket packet) {
        var level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        // The update is dropped when the id is not loaded on this client or is not a living
        // entity.
        var entity = level.m_6815_(packet.entityId);
        if (!(entity instanceof LivingEntity living)) return;
        // 玩家不同步 blight 类型
        if (living instanceof Player) return;
        var data = BlightDataCapability.get(living);
        if (data != null) {
            data.setBlightType(packet.blightType);
        }
    }

    public static void handleWhiteStack(WhiteStackPacket packet) {
        WhiteStackOverlay.currentStack = packet.stack;
        // Records the wall-clock milliseconds of receipt alongside the stack value.
        WhiteStackOverlay.lastHitTime  = System.currentTimeMillis();
    }

    public static void handleCameraLock(CameraLockPacket msg) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null) return;

        if (msg.entityId == -1) {
            // 解锁：客户端清除 cyanCursed，CyanOverlay 会自动 fade out
            IBlightData pd = BlightDataCapability.get(player);
            if (pd != null) pd.setCyanCursed(false);
            CyanOverlay.reset();
            return;
        }

        // A lock id that is not loaded client-side is ignored entirely, so neither the cursed flag
        // nor the overlay changes.
        Entity target = player.m_9236_().m_6815_(msg.entityId);
        if (target == null) return;

        // 锁定：设置客户端 cyanCursed，CyanOverlay.setCursing 激活渐入效果
        IBlightData pd = BlightDataCapability.get(player);
        if (pd != null) pd.setCyanCursed(true);
        CyanOverlay.setCursing(msg.entityId);

        double dx = target.m_20185_() - player.m_20185_();
        double dy = target.m_20188_()  - player.m_20188_();
        double dz = target.m_20189_() - player.m_20189_();
        double distXZ = Math.sqrt(dx * dx + dz * dz);

        // atan2 gives the angle from the +X axis, and subtracting 90 turns it into yaw: dx=0,
        // dz=10 gives 90-90=0, and dx=10, dz=0 gives -90. Pitch is negated, so a target above is
        // negative: dy=10 at distXZ=10 gives -45.
        float yaw   = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float pitch = (float)-(Math.atan2(dy, distXZ) * 180.0 / Math.PI);

        player.m_146922_(yaw);
        player.m_146926_(pitch);
    }
}
