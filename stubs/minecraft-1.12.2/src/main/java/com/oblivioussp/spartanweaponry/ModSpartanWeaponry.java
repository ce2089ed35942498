// Stand-in of Spartan Weaponry (1.12) for this project, written from the mod's calls.
package com.oblivioussp.spartanweaponry;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import com.oblivioussp.spartanweaponry.init.EnchantmentRegistrySW;
import com.oblivioussp.spartanweaponry.item.ItemThrowingWeapon;
@Mod(modid = "spartanweaponry", name = "Spartan Weaponry", version = "1.12")
@Mod.EventBusSubscriber(modid = "spartanweaponry")
public class ModSpartanWeaponry {
    @SubscribeEvent
    public static void onItems(RegistryEvent.Register<Item> event) {
        String[] materials = {"wood", "stone", "iron", "gold", "diamond", "platinum", "silver"};
        float[] bonus = {0, 1, 2, 0, 3, 3, 2};
        // This stub registers only these four types, all as throwing weapons; the real Spartan
        // Weaponry also has melee weapons such as longswords, and its daggers are melee.
        String[] types = {"dagger", "throwing_knife", "throwing_axe", "javelin"};
        float[] base = {2.5F, 2, 4, 5};
        for (int m = 0; m < materials.length; m++) for (int t = 0; t < types.length; t++) {
            String n = types[t] + "_" + materials[m];
            event.getRegistry().register(new ItemThrowingWeapon(base[t] + bonus[m]).func_77655_b("spartanweaponry." + n).setRegistryName("spartanweaponry", n));
        }
    }
    @SubscribeEvent
    public static void onEnchantments(RegistryEvent.Register<Enchantment> event) { event.getRegistry().register(EnchantmentRegistrySW.THROWING_DAMAGE); }
}
