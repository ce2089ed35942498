// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.network;
import java.util.*;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
public enum NetworkRegistry {
    INSTANCE;
    private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<>();
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) throw new RuntimeException("That channel is already registered: " + name);
        // The wrapper is only stored in a map; Forge also opens network channels for the name.
        SimpleNetworkWrapper w = new SimpleNetworkWrapper(name); channels.put(name, w); return w;
    }
    public Map<String, SimpleNetworkWrapper> standInChannels() { return channels; }
}
