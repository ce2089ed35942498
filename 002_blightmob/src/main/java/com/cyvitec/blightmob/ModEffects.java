/*
 * Registers two mob effects, flamereaver_mode and armor_breaking, in a DeferredRegister under the
 * customblight namespace.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.effect.ArmorBreakingEffect;
import com.cyvitec.blightmob.effect.FlamereaverEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "customblight");

    public static final RegistryObject<FlamereaverEffect> FLAMEREAVER_MODE =
            MOB_EFFECTS.register("flamereaver_mode", FlamereaverEffect::new);

    public static final RegistryObject<ArmorBreakingEffect> ARMOR_BREAKING =
            MOB_EFFECTS.register("armor_breaking", ArmorBreakingEffect::new);

    /**
     * Must be called with the mod event bus during setup; until the register fires,
     * FLAMEREAVER_MODE and ARMOR_BREAKING hold no value for get().
     */
    public static void register(IEventBus bus) {
        MOB_EFFECTS.register(bus);
    }
}
