// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common;
import net.minecraftforge.fml.common.eventhandler.EventBus;
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
