// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.client.multiplayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) { super(true, registryAccess); }
}
