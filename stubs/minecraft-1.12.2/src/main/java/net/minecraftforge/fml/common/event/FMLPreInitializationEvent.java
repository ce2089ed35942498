// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.event;
import java.io.File;
public class FMLPreInitializationEvent extends FMLEvent {
    private final String modid;
    public FMLPreInitializationEvent(String modid) { this.modid = modid; }
    /**
     * Resolved against the working directory in this stub, while Forge gives the game's own config
     * folder.
     */
    public File getModConfigurationDirectory() { return new File("config"); }
    public File getSuggestedConfigurationFile() { return new File(getModConfigurationDirectory(), modid + ".cfg"); }
}
