// Stand-in of PotionCore for this project, written from the mod's calls.
package com.tmtravlr.potioncore;
import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
@Mod(modid = "potioncore", name = "Potion Core", version = "2.x")
@Mod.EventBusSubscriber(modid = "potioncore")
public class PotionCore {
    @SubscribeEvent
    public static void onPotions(RegistryEvent.Register<Potion> event) {
        // This stub registers only two potions, while PotionCore itself registers many more
        // effects.
        event.getRegistry().register(new PotionCorePotion(false, 0xE0F0FF, "cure").setRegistryName("potioncore", "cure"));
        event.getRegistry().register(new PotionCorePotion(false, 0x9EDFE0, "diamond_skin").setRegistryName("potioncore", "diamond_skin"));
    }
}
