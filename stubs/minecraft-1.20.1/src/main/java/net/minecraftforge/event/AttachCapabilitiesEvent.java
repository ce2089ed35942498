// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;
import java.util.*;
public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T obj; private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>(); private final List<Runnable> listeners = new ArrayList<>();
    public AttachCapabilitiesEvent(Class<T> type, T obj) { super(type); this.obj = obj; }
    public T getObject() { return obj; }
    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.containsKey(key)) throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
        caps.put(key, cap);
    }
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return Collections.unmodifiableMap(caps); }
    public void addListener(Runnable listener) { listeners.add(listener); }
    public List<Runnable> getListeners() { return listeners; }
}
