// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.network;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
public class PacketHandler {
    public static SimpleNetworkWrapper instance;
}
