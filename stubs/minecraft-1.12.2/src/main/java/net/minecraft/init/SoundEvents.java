// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.init;
import net.minecraft.util.*;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
public class SoundEvents {
    public static final SoundEvent field_187539_bB = reg("entity.generic.explode");
    public static final SoundEvent field_187561_bM = reg("entity.elder_guardian.curse");
    public static final SoundEvent field_187855_gD = reg("entity.zombie_villager.cure");
    public static final SoundEvent field_194228_if = reg("ui.toast.challenge_complete");
    private static SoundEvent reg(String n) { SoundEvent s = new SoundEvent(new ResourceLocation(n)); ForgeRegistries.SOUND_EVENTS.register(s); return s; }
}
