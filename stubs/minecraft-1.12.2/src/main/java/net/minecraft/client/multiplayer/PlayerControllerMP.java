// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerControllerMP {
    private final Minecraft mc;
    public PlayerControllerMP(Minecraft mc) { this.mc = mc; }
    // the attack packet: the server player hits its own copy of the target
    public void func_78764_a(EntityPlayer player, Entity target) {
        EntityPlayerMP server = mc.standInServerPlayer();
        Entity onServer = server.field_70170_p.func_73045_a(target.func_145782_y());
        // Unlike Minecraft, the client's copy of the target is never attacked.
        if (onServer != null && onServer != server && server.func_70068_e(onServer) < 36.0D) server.func_71059_n(onServer);
        player.func_184821_cY();
    }
}
