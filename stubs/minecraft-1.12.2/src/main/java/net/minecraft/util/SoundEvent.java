// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
import net.minecraftforge.registries.IForgeRegistryEntry;
public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation name;
    public SoundEvent(ResourceLocation name) { this.name = name; setRegistryName(name); }
}
