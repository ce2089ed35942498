// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public class SoundEvents {
    public static final SoundEvent f_11983_ = reg("block.anvil.land");
    public static final SoundEvent f_12563_ = reg("entity.wither.spawn");
    public static final SoundEvent f_12018_ = reg("entity.item.break");
    private static SoundEvent reg(String id) { SoundEvent s = SoundEvent.m_262824_(new ResourceLocation(id)); ForgeRegistries.SOUND_EVENTS.register(s.m_11660_(), s); return s; }
}
