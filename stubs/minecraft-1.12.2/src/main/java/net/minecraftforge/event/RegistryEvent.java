// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.registries.*;
public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends GenericEvent<T> {
    RegistryEvent(Class<T> clazz) { super(clazz); }
    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry; private final ResourceLocation name;
        public Register(ResourceLocation name, Class<T> type, IForgeRegistry<T> registry) { super(type); this.name = name; this.registry = registry; }
        public IForgeRegistry<T> getRegistry() { return registry; }
        public ResourceLocation getName() { return name; }
    }
}
