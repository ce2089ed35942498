// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.multiplayer;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
/**
 * Attacks here run the server-side attack directly; Minecraft sends an attack packet and also
 * attacks on the client.
 */
public class MultiPlayerGameMode {
    private final Minecraft mc;
    public MultiPlayerGameMode(Minecraft mc) { this.mc = mc; }
    public void m_105223_(Player player, Entity target) {
        NetworkRegistry.channels().forEach(SimpleChannel::deliverToServer);
        ServerPlayer sp = mc.standInServerPlayer();
        Entity onServer = sp == null ? null : sp.m_9236_().m_6815_(target.m_19879_());
        if (onServer != null) sp.attack(onServer);
        player.m_36334_();
    }
}
