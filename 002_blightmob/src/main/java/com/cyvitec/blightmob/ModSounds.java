/*
 * Registers three sound events whose registry names equal their ResourceLocation paths in the
 * customblight namespace, plus a helper that picks one of the two eafull variants.
 */
package com.cyvitec.blightmob;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "customblight");

    public static final RegistryObject<SoundEvent> EA_ACTIVATE =
            SOUNDS.register("ea_activate", () ->
                    SoundEvent.m_262824_(new ResourceLocation("customblight", "ea_activate")));

    /**
     * The registry name eafull1 has no underscore, unlike the field name and ea_activate; any
     * lookup by string must use it as written.
     */
    public static final RegistryObject<SoundEvent> EA_FULL1 =
            SOUNDS.register("eafull1", () ->
                    SoundEvent.m_262824_(new ResourceLocation("customblight", "eafull1")));

    public static final RegistryObject<SoundEvent> EA_FULL2 =
            SOUNDS.register("eafull2", () ->
                    SoundEvent.m_262824_(new ResourceLocation("customblight", "eafull2")));

    /**
     * One boolean draw from rng decides: true gives EA_FULL1, false EA_FULL2; both registry
     * objects must already hold values.
     */
    public static SoundEvent randomEaFull(RandomSource rng) {
        return rng.m_188499_() ? EA_FULL1.get() : EA_FULL2.get();
    }

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
