// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import java.util.*;
import java.util.function.Supplier;
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry; private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        // Unlike Forge, a repeated name is not rejected here; it fails only when
        // ForgeRegistry.register later meets the second entry.
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name), null);
        entries.put((RegistryObject<T>) ro, sup);
        return ro;
    }
    public void register(IEventBus bus) { bus.addListener(net.minecraftforge.eventbus.api.EventPriority.NORMAL, false, RegisterEvent.class, this::onRegister); }
    private void onRegister(RegisterEvent e) {
        if (e.getForgeRegistry() != registry) return;
        entries.forEach((ro, sup) -> { T v = sup.get(); registry.register(ro.getId(), v); ro.value = v; });
    }
}
