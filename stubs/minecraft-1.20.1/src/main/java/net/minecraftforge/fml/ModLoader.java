// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
public class ModLoader {
    private static final ModLoader INSTANCE = new ModLoader();
    private final List<ModContainer> mods = new ArrayList<>();
    public static ModLoader get() { return INSTANCE; }
    public List<ModContainer> getMods() { return mods; }
    public void postEvent(Event e) { for (ModContainer m : mods) m.getEventBus().post(e); }
}
