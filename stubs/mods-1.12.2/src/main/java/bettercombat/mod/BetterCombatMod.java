// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod;
import bettercombat.mod.network.PacketHandler;
import bettercombat.mod.network.PacketMainhandAttack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
@Mod(modid = "bettercombatmod", name = "RLCombat", version = "2.x")
public class BetterCombatMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        PacketHandler.instance = NetworkRegistry.INSTANCE.newSimpleChannel("bettercombatmod");
        PacketHandler.instance.registerMessage(PacketMainhandAttack.Handler.class, PacketMainhandAttack.class, 0, Side.SERVER);
    }
}
