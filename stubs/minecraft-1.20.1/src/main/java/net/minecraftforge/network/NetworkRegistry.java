// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.network;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;
import java.util.*;
import java.util.function.*;
public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        String v = version.get();
        // This throws when the channel is created. Forge instead checks versions against the
        // remote side at connection.
        if (!clientAccepts.test(v) || !serverAccepts.test(v)) throw new IllegalStateException("Channel " + name + " refuses its own version " + v);
        SimpleChannel c = new SimpleChannel(name); CHANNELS.add(c); return c;
    }
    public static List<SimpleChannel> channels() { return CHANNELS; }
}
